/*
 * Static helper that stores the given ViewModelFactory in MainActivity's viewModelFactory field.
 */
package com.mitaza.flash.activities;

import com.mitaza.flash.factory.ViewModelFactory;

public final class MainActivity_MembersInjector {
    public static void injectViewModelFactory(MainActivity instance, ViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
