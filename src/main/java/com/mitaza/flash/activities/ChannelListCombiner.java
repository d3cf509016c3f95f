/*
 * Singleton Function6 that packs its six values, cast to List, into one ContentBundle, for RxJava
 * operators that take a Function6.
 */
package com.mitaza.flash.activities;

import com.mitaza.flash.api.ContentBundle;

import io.reactivex.functions.Function6;

import java.util.List;

public final class ChannelListCombiner implements Function6 {
    public static final ChannelListCombiner INSTANCE = new ChannelListCombiner();

    private ChannelListCombiner() {
    }

    @Override
    public final Object apply(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6) {
        // Argument order is constructor order; a value that is not a List throws
        // ClassCastException.
        return new ContentBundle((List)t1, (List)t2, (List)t3, (List)t4, (List)t5, (List)t6);
    }
}
