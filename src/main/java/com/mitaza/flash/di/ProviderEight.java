package com.mitaza.flash.di;

import com.mitaza.flash.di2.VodActivitySubcomponent;

import javax.inject.Provider;

/**
 * Returns a new VodActivitySubcomponent builder from the enclosing component on every call.
 */
class ProviderEight implements Provider<VodActivitySubcomponent.Builder> {

    final DaggerAppComponent component;

    ProviderEight(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public VodActivitySubcomponent.Builder get() {
        return component.new VodActivitySubcomponentBuilder();
    }
}
