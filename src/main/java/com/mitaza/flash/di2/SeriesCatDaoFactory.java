package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.seriescat.SeriesCatDao;

/**
 * Builds a SeriesCatDao from the module and a database provider.
 */
public final class SeriesCatDaoFactory implements d.b.c_2<SeriesCatDao> {
  private final DatabaseModule module;

  private final f.a.a_2<AppDatabase> provider;

  public SeriesCatDaoFactory(DatabaseModule module, f.a.a_2<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SeriesCatDaoFactory create(DatabaseModule module, f.a.a_2<AppDatabase> provider) {
    return new SeriesCatDaoFactory(module, provider);
  }

  /**
   * A null DAO from the module is refused with the given message rather than returned.
   */
  public static SeriesCatDao provideSeriesCatDao(DatabaseModule module, AppDatabase appDatabase) {
    SeriesCatDao dao = module.provideSeriesCatDao(appDatabase);
    d.b.h_2.a(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * Resolves the database on every call before delegating.
   */
  public static SeriesCatDao proxyProvideSeriesCatDao(DatabaseModule module, f.a.a_2<AppDatabase> provider) {
    return provideSeriesCatDao(module, provider.get());
  }

  /**
   * Holds no cached value, so each call repeats the lookup.
   */
  @Override
  public SeriesCatDao get() {
    return proxyProvideSeriesCatDao(module, provider);
  }
}
