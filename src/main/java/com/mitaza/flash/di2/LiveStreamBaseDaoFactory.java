/*
 * Supplies LiveStreamBaseDao to Dagger. get() calls proxyProvideLiveStreamBaseDao, which resolves
 * the AppDatabase from the provider. provideLiveStreamBaseDao then asks DatabaseModule for the DAO
 * and rejects null. Because the provider is consulted on each call, the DAO always comes from
 * whatever database the provider returns at that moment.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.livestreams.LiveStreamBaseDao;

public final class LiveStreamBaseDaoFactory implements dagger.internal.Factory<LiveStreamBaseDao> {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> provider;

  public LiveStreamBaseDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LiveStreamBaseDaoFactory create(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return new LiveStreamBaseDaoFactory(module, provider);
  }

  public static LiveStreamBaseDao provideLiveStreamBaseDao(DatabaseModule module, AppDatabase appDatabase) {
    LiveStreamBaseDao dao = module.provideLiveStreamBaseDao(appDatabase);
    // Throws NullPointerException with this message if the module returns null, so the DAO is
    // non-null whenever this method returns.
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public static LiveStreamBaseDao proxyProvideLiveStreamBaseDao(DatabaseModule module, javax.inject.Provider<AppDatabase> provider) {
    return provideLiveStreamBaseDao(module, provider.get());
  }

  @Override
  public LiveStreamBaseDao get() {
    return proxyProvideLiveStreamBaseDao(module, provider);
  }
}
