package com.mitaza.flash.di2;

import com.mitaza.flash.activities.SettingsActivity;

/**
 * Subcomponent for SettingsActivity; it declares no members of its own.
 */
public interface SettingsActivitySubcomponent extends d.a.b_2<SettingsActivity> {

    /**
     * Empty builder, typed to SettingsActivity through its generic parameter.
     */
    abstract class Builder extends d.a.b_2.a_2<SettingsActivity> {
    }
}
