/*
 * Supplies VodCategoryDao to Dagger. get() pulls the AppDatabase from the provider and asks
 * DatabaseModule.provideVodCategoryDao for the DAO. It returns the DAO only after a null check.
 * The static create and provide methods run the same steps for callers that hold a module and
 * provider but no factory instance.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.category.VodCategoryDao;

public final class VodCategoryDaoFactory implements dagger.internal.Factory<VodCategoryDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> provider;

  public VodCategoryDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static VodCategoryDaoFactory create(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return new VodCategoryDaoFactory(module, provider);
  }

  public static VodCategoryDao provideVodCategoryDao(DatabaseModule module, AppDatabase appDatabase) {
    VodCategoryDao dao = module.provideVodCategoryDao(appDatabase);
    // If the module returns null, this throws NullPointerException with the message, so no null
    // DAO is injected.
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public static VodCategoryDao proxyProvideVodCategoryDao(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return provideVodCategoryDao(module, provider.get());
  }

  @Override
  public VodCategoryDao get() {
    return proxyProvideVodCategoryDao(module, provider);
  }
}
