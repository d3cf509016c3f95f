/*
 * Gives Dagger a new MoviesFragmentSubcomponent builder on each get(). The builder is an inner
 * instance of the held DaggerAppComponent, so it can reach that component's bindings.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.MoviesFragmentSubcomponent;

import javax.inject.Provider;

class MoviesFragmentBuilderProvider implements Provider<MoviesFragmentSubcomponent.Builder> {

    final DaggerAppComponent component;

    MoviesFragmentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public MoviesFragmentSubcomponent.Builder get() {
        return component.new MoviesFragmentSubcomponentBuilderImpl();
    }
}
