/*
 * Gives Dagger a new LiveActivitySubcomponent builder on each get(). The builder is an inner
 * instance of the held DaggerAppComponent, so it can reach that component's bindings.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.LiveActivitySubcomponent;

import javax.inject.Provider;

class LiveActivityBuilderProvider implements Provider<LiveActivitySubcomponent.Builder> {

    final DaggerAppComponent component;

    LiveActivityBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public LiveActivitySubcomponent.Builder get() {
        return component.new LiveSubcomponentBuilderImpl();
    }
}
