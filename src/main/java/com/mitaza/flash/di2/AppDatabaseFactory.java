package com.mitaza.flash.di2;

import android.app.Application;

import com.mitaza.flash.database.AppDatabase;

/**
 * Builds an AppDatabase from the module and an Application provider.
 */
public final class AppDatabaseFactory implements d.b.c_2<AppDatabase> {
  private final DatabaseModule module;

  private final f.a.a_2<Application> provider;

  public AppDatabaseFactory(DatabaseModule module, f.a.a_2<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AppDatabaseFactory create(DatabaseModule module, f.a.a_2<Application> provider) {
    return new AppDatabaseFactory(module, provider);
  }

  /**
   * Calls the module, then refuses a null result with the given message.
   */
  public static AppDatabase provideAppDatabase(DatabaseModule module, Application application) {
    AppDatabase appDatabase = module.provideAppDatabase(application);
    d.b.h_2.a(appDatabase, "Cannot return null from a non-@Nullable @Provides method");
    return appDatabase;
  }

  /**
   * Resolves the Application from the provider first, then delegates.
   */
  public static AppDatabase proxyProvideAppDatabase(DatabaseModule module, f.a.a_2<Application> provider) {
    return provideAppDatabase(module, provider.get());
  }

  /**
   * Does no caching here, so each call re-enters the module.
   */
  @Override
  public AppDatabase get() {
    return proxyProvideAppDatabase(module, provider);
  }
}
