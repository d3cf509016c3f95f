package com.mitaza.flash.activities;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the android injector on a DaggerBaseActivity.
 */
public final class BaseActivityMembersInjector {
    public static void injectAndroidInjector(DaggerBaseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
