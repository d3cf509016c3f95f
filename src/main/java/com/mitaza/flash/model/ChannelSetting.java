/*
 * Holds the user's per-item preferences in a Room table with no JSON mapping; entityId and origin
 * together say which item a row belongs to.
 */
package com.mitaza.flash.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The order, favourite and lock flags the user set on a channel (origin 1) or a category (origin 2), keyed by its server id.
 */
@Entity(tableName = "item_settings_table")
public class ChannelSetting {

    /**
     * Stays 0 for objects made with the short constructor, and Room then assigns a fresh id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * A server id kept as text, matched against categoryId or stream ids of the other tables.
     */
    private String entityId;
    private int itemOrder;
    private boolean isFavorite;
    private boolean isLocked;
    private int origin;

    public ChannelSetting(int id, String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.id = id;
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    /**
     * Builds a new setting before its first insert; id is left 0 so Room generates it.
     */
    @Ignore
    public ChannelSetting(String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    public int getId() {
        return id;
    }

    public String getEntityId() {
        return entityId;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public int getOrigin() {
        return origin;
    }
}
