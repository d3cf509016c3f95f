/*
 * Writes the ViewModelFactory into SplashScreen's package-private viewModelFactory field.
 */
package com.mitaza.flash.activities;

import com.mitaza.flash.factory.ViewModelFactory;

public final class SplashScreen_MembersInjector {

  public static void injectViewModelFactory(SplashScreen instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
