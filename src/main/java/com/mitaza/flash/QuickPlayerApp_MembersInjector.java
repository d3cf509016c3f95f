package com.mitaza.flash;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injector hook that stores the activity injector into the application field.
 */
public final class QuickPlayerApp_MembersInjector {

  public static void injectActivityInjector(QuickPlayerApp instance, DispatchingAndroidInjector<Object> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
