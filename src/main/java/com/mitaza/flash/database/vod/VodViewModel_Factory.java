/*
 * Dagger factory for VodViewModel: get() resolves the DAO provider and constructs a fresh
 * ViewModel on every call, keeping nothing between calls.
 */
package com.mitaza.flash.database.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VodViewModel_Factory implements Factory<VodViewModel> {
  private final Provider<VodDao> daoProvider;

  public VodViewModel_Factory(Provider<VodDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public VodViewModel get() {
    return newInstance(daoProvider);
  }

  public static VodViewModel_Factory create(Provider<VodDao> daoProvider) {
    return new VodViewModel_Factory(daoProvider);
  }

  // Accepts the provider rather than a DAO and resolves it at once.
  public static VodViewModel newInstance(Provider<VodDao> daoProvider) {
    return new VodViewModel(daoProvider.get());
  }
}
