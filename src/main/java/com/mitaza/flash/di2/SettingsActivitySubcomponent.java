/*
 * Dagger injector that fills SettingsActivity's injected members, plus the Builder used to create
 * it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.activities.SettingsActivity;

public interface SettingsActivitySubcomponent extends dagger.android.AndroidInjector<SettingsActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<SettingsActivity> {
    }
}
