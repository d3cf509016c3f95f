/*
 * Sets the view-model factory on a movies fragment by writing its package-visible field directly.
 */
package com.mitaza.flash.fragment;

import com.mitaza.flash.factory.ViewModelFactory;

public final class MoviesFragmentMembersInjector {
  public static void injectViewModelFactory(
      MoviesFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
