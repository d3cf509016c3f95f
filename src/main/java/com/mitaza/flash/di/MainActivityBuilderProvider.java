/*
 * Gives Dagger a new MainActivitySubcomponent builder on each get(). The builder is an inner
 * instance of the held DaggerAppComponent, so it can use that component's bindings.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.MainActivitySubcomponent;

import javax.inject.Provider;

class MainActivityBuilderProvider implements Provider<MainActivitySubcomponent.Builder> {

    final DaggerAppComponent component;

    MainActivityBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public MainActivitySubcomponent.Builder get() {
        return component.new MainActivitySubcomponentBuilderImpl();
    }
}
