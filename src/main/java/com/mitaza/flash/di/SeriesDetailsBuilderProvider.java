/*
 * Gives Dagger a new SeriesDetailsActivitySubcomponent builder on each get(). The builder is an
 * inner instance of the held DaggerAppComponent, so it can reach that component's bindings.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.SeriesDetailsActivitySubcomponent;

import javax.inject.Provider;

class SeriesDetailsBuilderProvider implements Provider<SeriesDetailsActivitySubcomponent.Builder> {

    final DaggerAppComponent component;

    SeriesDetailsBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public SeriesDetailsActivitySubcomponent.Builder get() {
        return component.new SeriesDetailsSubcomponentBuilderImpl();
    }
}
