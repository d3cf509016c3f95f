/*
 * Supplies a new splash-screen subcomponent builder on every get(), created as an inner instance
 * tied to the held DaggerAppComponent, so builders share its state.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.SplashScreenSubcomponent;

import javax.inject.Provider;

class SplashScreenBuilderProvider implements Provider<SplashScreenSubcomponent.Builder> {

    final DaggerAppComponent component;

    SplashScreenBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public SplashScreenSubcomponent.Builder get() {
        return component.new SplashScreenSubcomponentBuilderImpl();
    }
}
