/*
 * Supplies ItemSettingBaseDao to Dagger. get() pulls an AppDatabase from the provider, hands it to
 * DatabaseModule.provideItemSettingBaseDao and returns the DAO after a null check. The database is
 * fetched on each get() call, not once at construction, so this factory keeps no DAO of its own.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.itemsettings.ItemSettingBaseDao;

public final class ItemSettingBaseDaoFactory implements dagger.internal.Factory<ItemSettingBaseDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> provider;

  public ItemSettingBaseDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ItemSettingBaseDaoFactory create(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return new ItemSettingBaseDaoFactory(module, provider);
  }

  public static ItemSettingBaseDao provideItemSettingBaseDao(DatabaseModule module, AppDatabase appDatabase) {
    ItemSettingBaseDao dao = module.provideItemSettingBaseDao(appDatabase);
    // A null DAO throws NullPointerException here instead of reaching the class being injected.
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public static ItemSettingBaseDao proxyProvideItemSettingBaseDao(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return provideItemSettingBaseDao(module, provider.get());
  }

  @Override
  public ItemSettingBaseDao get() {
    return proxyProvideItemSettingBaseDao(module, provider);
  }
}
