package com.mitaza.flash.di2;

import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.itemsettings.ItemSettingBaseDao;

/**
 * Builds an ItemSettingBaseDao from the module and a database provider.
 */
public final class ItemSettingBaseDaoFactory implements d.b.c_2<ItemSettingBaseDao> {
  private final DatabaseModule module;

  private final f.a.a_2<AppDatabase> provider;

  public ItemSettingBaseDaoFactory(DatabaseModule module, f.a.a_2<AppDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ItemSettingBaseDaoFactory create(DatabaseModule module, f.a.a_2<AppDatabase> provider) {
    return new ItemSettingBaseDaoFactory(module, provider);
  }

  /**
   * A null DAO from the module is refused with the given message rather than returned.
   */
  public static ItemSettingBaseDao provideItemSettingBaseDao(DatabaseModule module, AppDatabase appDatabase) {
    ItemSettingBaseDao dao = module.provideItemSettingBaseDao(appDatabase);
    d.b.h_2.a(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * Resolves the database on every call before asking the module.
   */
  public static ItemSettingBaseDao proxyProvideItemSettingBaseDao(DatabaseModule module, f.a.a_2<AppDatabase> provider) {
    return provideItemSettingBaseDao(module, provider.get());
  }

  /**
   * Holds no cached value, so each call repeats the full lookup.
   */
  @Override
  public ItemSettingBaseDao get() {
    return proxyProvideItemSettingBaseDao(module, provider);
  }
}
