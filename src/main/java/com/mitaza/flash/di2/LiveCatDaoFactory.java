/*
 * Supplies LiveCatDao to Dagger. Each get() call reads the current AppDatabase from the provider,
 * passes it to DatabaseModule.provideLiveCatDao and returns the result once it is checked for
 * null. The static methods let the same steps run without a factory instance.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.livecat.LiveCatDao;

public final class LiveCatDaoFactory implements dagger.internal.Factory<LiveCatDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> provider;

  public LiveCatDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LiveCatDaoFactory create(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return new LiveCatDaoFactory(module, provider);
  }

  public static LiveCatDao provideLiveCatDao(DatabaseModule module, AppDatabase appDatabase) {
    LiveCatDao dao = module.provideLiveCatDao(appDatabase);
    // Fails fast with NullPointerException when the module yields no DAO.
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public static LiveCatDao proxyProvideLiveCatDao(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return provideLiveCatDao(module, provider.get());
  }

  @Override
  public LiveCatDao get() {
    return proxyProvideLiveCatDao(module, provider);
  }
}
