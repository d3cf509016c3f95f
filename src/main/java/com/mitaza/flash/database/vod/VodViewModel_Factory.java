package com.mitaza.flash.database.vod;

import d.b.c_2;

import f.a.a_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VodViewModel_Factory implements c_2<VodViewModel> {
  private final a_2<VodDao> daoProvider;

  public VodViewModel_Factory(a_2<VodDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public VodViewModel get() {
    return newInstance(daoProvider);
  }

  public static VodViewModel_Factory create(a_2<VodDao> daoProvider) {
    return new VodViewModel_Factory(daoProvider);
  }

  // A new model is built on each call, taking the DAO from the provider at that moment.
  public static VodViewModel newInstance(a_2<VodDao> daoProvider) {
    return new VodViewModel(daoProvider.get());
  }
}
