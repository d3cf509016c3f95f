/*
 * Writes the fragment-level dispatching injector into StreamsActivity's package-private
 * androidInjector field.
 */
package com.mitaza.flash.activities;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class StreamsActivity_MembersInjector {

  public static void injectAndroidInjector(StreamsActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
