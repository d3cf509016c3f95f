/*
 * Supplies SeriesDao to Dagger. get() resolves an AppDatabase through the provider and passes it
 * with the module to provideSeriesDao. That method calls DatabaseModule.provideSeriesDao and
 * null-checks the result. The provider is read on every call, not held as a database.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.series.SeriesDao;

public final class SeriesDaoFactory implements dagger.internal.Factory<SeriesDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> provider;

  public SeriesDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SeriesDaoFactory create(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return new SeriesDaoFactory(module, provider);
  }

  public static SeriesDao provideSeriesDao(DatabaseModule module, AppDatabase appDatabase) {
    SeriesDao dao = module.provideSeriesDao(appDatabase);
    // Throws NullPointerException with this message when the module returns null.
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public static SeriesDao proxyProvideSeriesDao(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return provideSeriesDao(module, provider.get());
  }

  @Override
  public SeriesDao get() {
    return proxyProvideSeriesDao(module, provider);
  }
}
