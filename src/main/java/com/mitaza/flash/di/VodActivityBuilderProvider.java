/*
 * Supplies a new VodSubcomponentBuilderImpl as the VOD-activity builder on every get(), created as
 * an inner instance of the held DaggerAppComponent and sharing its state.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.VodActivitySubcomponent;

import javax.inject.Provider;

class VodActivityBuilderProvider implements Provider<VodActivitySubcomponent.Builder> {

    final DaggerAppComponent component;

    VodActivityBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public VodActivitySubcomponent.Builder get() {
        return component.new VodSubcomponentBuilderImpl();
    }
}
