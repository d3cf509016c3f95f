package com.mitaza.flash.activities;

import com.mitaza.flash.factory.ViewModelFactory;

import d.b_2;

public final class LiveActivity_MembersInjector
    implements b_2<LiveActivity> {

  /**
   * Injector hook that sets the view model factory.
   */
  public static void injectFactory(LiveActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
