/*
 * Static helper that writes a fragment injector into a DaggerBaseActivity field, which
 * androidInjector() then returns.
 */
package com.mitaza.flash.activities;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class DaggerBaseActivity_MembersInjector {
    public static void injectAndroidInjector(DaggerBaseActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
