/*
 * Supplies VodDao to Dagger. get() resolves the AppDatabase from the provider and passes it to
 * DatabaseModule.provideVodDao, then null-checks the DAO. The provider is asked on every call, so
 * this factory holds neither a database nor a DAO.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.vod.VodDao;

public final class VodDaoFactory implements dagger.internal.Factory<VodDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> provider;

  public VodDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static VodDaoFactory create(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return new VodDaoFactory(module, provider);
  }

  public static VodDao provideVodDao(DatabaseModule module, AppDatabase appDatabase) {
    VodDao dao = module.provideVodDao(appDatabase);
    // Throws NullPointerException here when the module yields null.
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public static VodDao proxyProvideVodDao(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return provideVodDao(module, provider.get());
  }

  @Override
  public VodDao get() {
    return proxyProvideVodDao(module, provider);
  }
}
