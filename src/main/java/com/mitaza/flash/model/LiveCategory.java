/*
 * Joins the server's category fields and two fields kept on the device in one Room row. Gson fills
 * only the exposed fields, so parsed objects start unlocked with orderId 0, and the caller sets
 * those through the setters before storing.
 */
package com.mitaza.flash.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A live category: a row of liveCat_table and an item of get_live_categories. locked and orderId are kept on the device only.
 */
@Entity(tableName = "liveCat_table")
public class LiveCategory {

    /**
     * Local key only; objects made by the short constructor or by Gson keep 0 until Room assigns
     * an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    private boolean locked;
    /**
     * Also local-only and 0 after parsing; the test expects rows read by id, with a "Favorite" row
     * first.
     */
    private int orderId;

    public LiveCategory(int id, String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.locked = locked;
        this.orderId = orderId;
    }

    /**
     * For categories made by the app itself, before their first insert; id stays 0 so Room
     * generates one.
     */
    @Ignore
    public LiveCategory(String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.locked = locked;
        this.orderId = orderId;
    }

    public int getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Changes only this object; the row keeps its old value until the object is written back.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
