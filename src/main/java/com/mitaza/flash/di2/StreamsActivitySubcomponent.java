/*
 * Dagger injector that fills StreamsActivity's injected members, plus the Builder used to create
 * it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.activities.StreamsActivity;

public interface StreamsActivitySubcomponent extends dagger.android.AndroidInjector<StreamsActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<StreamsActivity> {
    }
}
