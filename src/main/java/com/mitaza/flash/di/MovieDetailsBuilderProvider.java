/*
 * Gives Dagger a new MovieDetailsActivitySubcomponent builder on each get(). The builder is an
 * inner instance of the held DaggerAppComponent, so it can reach that component's bindings.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.MovieDetailsActivitySubcomponent;

import javax.inject.Provider;

class MovieDetailsBuilderProvider implements Provider<MovieDetailsActivitySubcomponent.Builder> {

    final DaggerAppComponent component;

    MovieDetailsBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public MovieDetailsActivitySubcomponent.Builder get() {
        return component.new MovieDetailsSubcomponentBuilderImpl();
    }
}
