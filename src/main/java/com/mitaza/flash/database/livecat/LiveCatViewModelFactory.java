/*
 * Dagger factory that builds a new LiveCatViewModel on every get, pulling a dao from the provider
 * each time; create and newInstance are static shortcuts for the same construction.
 */
package com.mitaza.flash.database.livecat;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveCatViewModelFactory implements Factory<LiveCatViewModel> {
  private final Provider<LiveCatDao> daoProvider;

  public LiveCatViewModelFactory(Provider<LiveCatDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LiveCatViewModel get() {
    return newInstance(daoProvider);
  }

  public static LiveCatViewModelFactory create(Provider<LiveCatDao> daoProvider) {
    return new LiveCatViewModelFactory(daoProvider);
  }

  public static LiveCatViewModel newInstance(Provider<LiveCatDao> daoProvider) {
    return new LiveCatViewModel(daoProvider.get());
  }
}
