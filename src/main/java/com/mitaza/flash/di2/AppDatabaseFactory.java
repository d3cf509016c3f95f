/*
 * Supplies the AppDatabase to Dagger: get() takes the Application from the injected provider,
 * passes it to DatabaseModule.provideAppDatabase and returns the result after a null check.
 * Nothing is cached in this factory, so every get() call asks the provider and the module again.
 */
package com.mitaza.flash.di2;

import android.app.Application;

import com.mitaza.flash.database.AppDatabase;

public final class AppDatabaseFactory implements dagger.internal.Factory<AppDatabase> {
  private final DatabaseModule module;

  private final javax.inject.Provider<Application> provider;

  public AppDatabaseFactory(DatabaseModule module, javax.inject.Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AppDatabaseFactory create(DatabaseModule module, javax.inject.Provider<Application> provider) {
    return new AppDatabaseFactory(module, provider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule module, Application application) {
    AppDatabase appDatabase = module.provideAppDatabase(application);
    // If the module returns null, this throws NullPointerException with this message, so
    // dependents never receive a null database.
    dagger.internal.Preconditions.checkNotNull(appDatabase, "Cannot return null from a non-@Nullable @Provides method");
    return appDatabase;
  }

  public static AppDatabase proxyProvideAppDatabase(DatabaseModule module, javax.inject.Provider<Application> provider) {
    return provideAppDatabase(module, provider.get());
  }

  @Override
  public AppDatabase get() {
    return proxyProvideAppDatabase(module, provider);
  }
}
