package com.mitaza.flash;

import android.app.Activity;

import d.a.c_2;

/**
 * Injector hook that stores the activity injector into the application field.
 */
public final class QuickPlayerApp_MembersInjector
    implements d.b_2<QuickPlayerApp> {

  public static void injectActivityInjector(QuickPlayerApp instance, c_2<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
