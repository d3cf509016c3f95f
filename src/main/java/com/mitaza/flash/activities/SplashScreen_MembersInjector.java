package com.mitaza.flash.activities;

import com.mitaza.flash.factory.ViewModelFactory;

import d.b_2;

public final class SplashScreen_MembersInjector
    implements b_2<SplashScreen> {

  /**
   * Injector hook that sets the view model factory.
   */
  public static void injectFactory(SplashScreen instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
