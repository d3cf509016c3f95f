package com.mitaza.flash.activities;

import b.j.a.h_2;

import d.a.c_2;
import d.b_2;

/**
 * Sets the android injector on a DaggerBaseActivity.
 */
public final class BaseActivityMembersInjector implements b_2<DaggerBaseActivity> {
    public static void injectAndroidInjector(DaggerBaseActivity instance, c_2<h_2> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
