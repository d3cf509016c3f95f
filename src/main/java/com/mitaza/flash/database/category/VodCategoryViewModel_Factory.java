/*
 * Dagger factory that builds a VodCategoryViewModel from a DAO provider. Each get() asks the
 * provider for a DAO and returns a new ViewModel, with nothing cached here.
 */
package com.mitaza.flash.database.category;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VodCategoryViewModel_Factory implements Factory<VodCategoryViewModel> {
  private final Provider<VodCategoryDao> daoProvider;

  public VodCategoryViewModel_Factory(Provider<VodCategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public VodCategoryViewModel get() {
    return newInstance(daoProvider);
  }

  public static VodCategoryViewModel_Factory create(Provider<VodCategoryDao> daoProvider) {
    return new VodCategoryViewModel_Factory(daoProvider);
  }

  // Takes the provider itself and resolves it at once.
  public static VodCategoryViewModel newInstance(Provider<VodCategoryDao> daoProvider) {
    return new VodCategoryViewModel(daoProvider.get());
  }
}
