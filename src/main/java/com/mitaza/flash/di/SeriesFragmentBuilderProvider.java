/*
 * Supplies a new series-fragment subcomponent builder on every get(), created as an inner instance
 * tied to the held DaggerAppComponent, so builders share that component's state.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.SeriesFragmentSubcomponent;

import javax.inject.Provider;

class SeriesFragmentBuilderProvider implements Provider<SeriesFragmentSubcomponent.Builder> {

    final DaggerAppComponent component;

    SeriesFragmentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public SeriesFragmentSubcomponent.Builder get() {
        return component.new SeriesFragmentSubcomponentBuilderImpl();
    }
}
