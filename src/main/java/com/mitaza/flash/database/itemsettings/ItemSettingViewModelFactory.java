/*
 * Builds ItemSettingViewModel instances for dependency injection by pulling a DAO from the
 * provider on each get, so every call yields a new view model rather than a shared one; create
 * only wraps the provider.
 */
package com.mitaza.flash.database.itemsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ItemSettingViewModelFactory implements Factory<ItemSettingViewModel> {
  private final Provider<ItemSettingBaseDao> provider;

  public ItemSettingViewModelFactory(final Provider<ItemSettingBaseDao> provider) {
    this.provider = provider;
  }

  @Override
  public ItemSettingViewModel get() {
    return provideViewModel(provider);
  }

  public static ItemSettingViewModelFactory create(
      final Provider<ItemSettingBaseDao> provider) {
    return new ItemSettingViewModelFactory(provider);
  }

  public static ItemSettingViewModel provideViewModel(
      final Provider<ItemSettingBaseDao> provider) {
    return new ItemSettingViewModel(provider.get());
  }
}
