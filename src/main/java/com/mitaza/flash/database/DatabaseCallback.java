/*
 * Room open-helper delegate for the app database at the version given to it. createAllTables
 * builds seven entity tables. It then creates Room's master table and writes the identity row that
 * Room checks when opening. dropAllTables removes the same seven tables. Every statement uses IF
 * NOT EXISTS or IF EXISTS, so running it against a partly built schema does not fail.
 */
package com.mitaza.flash.database;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Creates and drops the version 1 schema: one table per entity, with the columns the adapters
 * write, and Room's identity row.
 */
class DatabaseCallback extends RoomOpenHelper.Delegate {
    final AppDatabase_Impl database;

    /**
     * The version is handed to Room's Delegate, which compares it with the stored database
     * version.
     */
    DatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        // Only id, favorite and locked are NOT NULL. Every other channel column accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `favorite` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
        // locked and orderId are NOT NULL, so every category row carries a lock flag and an order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER, `locked` INTEGER NOT NULL, `orderId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vod_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` TEXT, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vodCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        // entityId is TEXT, like categoryId in the category tables, which ListMergeObserver
        // compares it with.
        db.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        // Room's own table for the schema identity, created after the entity tables.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single identity row, even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ce404b6ef2dbb42bd46977f4dda138a')");
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        // The master table is not dropped here; only the entity tables go.
        db.execSQL("DROP TABLE IF EXISTS `live_table`");
        db.execSQL("DROP TABLE IF EXISTS `liveCat_table`");
        db.execSQL("DROP TABLE IF EXISTS `vod_table`");
        db.execSQL("DROP TABLE IF EXISTS `vodCat_table`");
        db.execSQL("DROP TABLE IF EXISTS `series_table`");
        db.execSQL("DROP TABLE IF EXISTS `seriesCat_table`");
        db.execSQL("DROP TABLE IF EXISTS `item_settings_table`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
    }
}
