/*
 * Serves as both a Room row and a Gson target: Gson fills the three exposed fields from the JSON
 * keys, and Room uses the only constructor to rebuild rows it reads.
 */
package com.mitaza.flash.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie or series category: a row of vodCat_table or seriesCat_table and an item of get_vod_categories or get_series_categories.
 */
@Entity(tableName = "vodCat_table")
public class Category {

    /**
     * A row inserted with id 0 gets a new id from Room, so objects parsed from JSON, which leave
     * id at 0, become new rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Integer rather than int, so it stays null when the key is absent or null in the reply.
     */
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;

    public Category(int id, String categoryId, String categoryName, Integer parentId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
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
}
