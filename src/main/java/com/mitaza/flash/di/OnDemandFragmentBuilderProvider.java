/*
 * Gives Dagger a new OnDemandFragmentSubcomponent builder on each get(). The builder is an inner
 * instance of the held DaggerAppComponent, so it can reach that component's bindings.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.OnDemandFragmentSubcomponent;

import javax.inject.Provider;

class OnDemandFragmentBuilderProvider implements Provider<OnDemandFragmentSubcomponent.Builder> {

    final DaggerAppComponent component;

    OnDemandFragmentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public OnDemandFragmentSubcomponent.Builder get() {
        return component.new OnDemandFragmentSubcomponentBuilderImpl();
    }
}
