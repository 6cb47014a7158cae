/*
 * Models one news category as Gson reads it from JSON and as Room stores it in its own table, with
 * one row per category keyed by id. Room reads and writes these private fields through the
 * matching getter and setter pairs, so each pair must keep its name. NewsItemListConverter packs
 * the whole items list into a single column of the row.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.NewsItemListConverter;

@Entity
public class NewsCategoryFeed {

    /**
     * The column is NOT NULL, so inserting a feed whose id is still null fails; a feed parsed
     * without an "id" key needs setId first.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("weight")
    @Expose
    private Integer weight;

    @SerializedName("style")
    @Expose
    private String style;

    @TypeConverters(NewsItemListConverter.class)
    @SerializedName("items")
    @Expose
    private List<Item> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this feed.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
