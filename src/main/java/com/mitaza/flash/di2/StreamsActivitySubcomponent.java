package com.mitaza.flash.di2;

import com.mitaza.flash.activities.StreamsActivity;

/**
 * Subcomponent for StreamsActivity; it declares no members of its own.
 */
public interface StreamsActivitySubcomponent extends d.a.b_2<StreamsActivity> {

    /**
     * Empty builder, typed to StreamsActivity through its generic parameter.
     */
    abstract class Builder extends d.a.b_2.a_2<StreamsActivity> {
    }
}
