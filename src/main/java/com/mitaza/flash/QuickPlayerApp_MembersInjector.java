/*
 * Writes the dispatching injector straight into QuickPlayerApp's package-private activityInjector
 * field, which androidInjector later returns.
 */
package com.mitaza.flash;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class QuickPlayerApp_MembersInjector {

  public static void injectActivityInjector(QuickPlayerApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
