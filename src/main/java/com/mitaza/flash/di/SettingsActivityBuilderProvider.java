/*
 * Supplies a new settings-activity subcomponent builder on every get(), created as an inner
 * instance tied to the held DaggerAppComponent, so builders share that component's state.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.SettingsActivitySubcomponent;

import javax.inject.Provider;

class SettingsActivityBuilderProvider implements Provider<SettingsActivitySubcomponent.Builder> {

    final DaggerAppComponent component;

    SettingsActivityBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public SettingsActivitySubcomponent.Builder get() {
        return component.new SettingsActivitySubcomponentBuilderImpl();
    }
}
