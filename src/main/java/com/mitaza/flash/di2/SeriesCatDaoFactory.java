/*
 * Supplies SeriesCatDao to Dagger by chaining get(), then proxyProvideSeriesCatDao, then
 * provideSeriesCatDao. The middle step resolves the AppDatabase from the provider, and the last
 * asks DatabaseModule for the DAO and checks it for null. The module and provider are fixed at
 * construction; no DAO is stored.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.seriescat.SeriesCatDao;

public final class SeriesCatDaoFactory implements dagger.internal.Factory<SeriesCatDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> provider;

  public SeriesCatDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SeriesCatDaoFactory create(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return new SeriesCatDaoFactory(module, provider);
  }

  public static SeriesCatDao provideSeriesCatDao(DatabaseModule module, AppDatabase appDatabase) {
    SeriesCatDao dao = module.provideSeriesCatDao(appDatabase);
    // A null result throws NullPointerException here rather than being injected.
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public static SeriesCatDao proxyProvideSeriesCatDao(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return provideSeriesCatDao(module, provider.get());
  }

  @Override
  public SeriesCatDao get() {
    return proxyProvideSeriesCatDao(module, provider);
  }
}
