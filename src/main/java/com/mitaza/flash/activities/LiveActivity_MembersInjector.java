/*
 * Writes the ViewModelFactory into LiveActivity's package-private viewModelFactory field.
 */
package com.mitaza.flash.activities;

import com.mitaza.flash.factory.ViewModelFactory;

public final class LiveActivity_MembersInjector {

  public static void injectViewModelFactory(LiveActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
