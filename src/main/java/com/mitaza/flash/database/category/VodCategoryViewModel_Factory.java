package com.mitaza.flash.database.category;

import d.b.c_2;

import f.a.a_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VodCategoryViewModel_Factory implements c_2<VodCategoryViewModel> {
  private final a_2<VodCategoryDao> daoProvider;

  public VodCategoryViewModel_Factory(a_2<VodCategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public VodCategoryViewModel get() {
    return newInstance(daoProvider);
  }

  public static VodCategoryViewModel_Factory create(a_2<VodCategoryDao> daoProvider) {
    return new VodCategoryViewModel_Factory(daoProvider);
  }

  // Each call builds a separate view model and reads the DAO from the provider at that time.
  public static VodCategoryViewModel newInstance(a_2<VodCategoryDao> daoProvider) {
    return new VodCategoryViewModel(daoProvider.get());
  }
}
