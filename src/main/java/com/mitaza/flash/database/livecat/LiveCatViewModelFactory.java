package com.mitaza.flash.database.livecat;

import d.b.c_2;
import f.a.a_2;

public final class LiveCatViewModelFactory implements c_2<LiveCatViewModel> {
  private final a_2<LiveCatDao> daoProvider;

  public LiveCatViewModelFactory(a_2<LiveCatDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LiveCatViewModel get() {
    return newInstance(daoProvider);
  }

  public static LiveCatViewModelFactory create(a_2<LiveCatDao> daoProvider) {
    return new LiveCatViewModelFactory(daoProvider);
  }

  /**
   * Pulls the DAO from the provider once per new view model.
   */
  public static LiveCatViewModel newInstance(a_2<LiveCatDao> daoProvider) {
    return new LiveCatViewModel(daoProvider.get());
  }
}
