/*
 * Stores a merchandise page as one Room row keyed by its id. Promotions, merchandise groups and
 * generic feed items are nested lists that Gson decodes and that each become a single column
 * through their own converter, so saving the row writes each list as a whole. Scalar fields such
 * as name, type, status and language code stay plain columns.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.FeedItemListConverter;
import app.converters.MerchandiseListConverter;
import app.converters.PromotionListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem;

@Entity
public class MerchandiseFeed {

    /**
     * Must be set before insert, since Room makes this primary key column NOT NULL; it comes
     * straight from the JSON "id".
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Each Promotion holds its own list of promo items, so reaching one item goes through
     * promotion, then fieldPromoItems.
     */
    @TypeConverters(PromotionListConverter.class)
    @SerializedName("promotion")
    @Expose
    private List<Promotion> promotion;

    @TypeConverters(MerchandiseListConverter.class)
    @SerializedName("merchandise")
    @Expose
    private List<Merchandise> merchandise;

    /**
     * Boxed Integer: a missing key stays null, and a number outside the int range makes Gson fail
     * the whole decode.
     */
    @SerializedName("changed")
    @Expose
    private Integer changed;

    @SerializedName("created")
    @Expose
    private Integer created;

    /**
     * FieldCcFeedItem comes from the content feed package; FeedItemListConverter packs the whole
     * list into one column.
     */
    @TypeConverters(FeedItemListConverter.class)
    @SerializedName("field_cc_feed_items")
    @Expose
    private List<FieldCcFeedItem> fieldCcFeedItems;

    @SerializedName("field_cc_machine_name")
    @Expose
    private String fieldCcMachineName;

    @SerializedName("langcode")
    @Expose
    private String langcode;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed Boolean, so null is possible besides true and false; unboxing a null throws a
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Promotion> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<Promotion> promotion) {
        this.promotion = promotion;
    }

    public List<Merchandise> getMerchandise() {
        return merchandise;
    }

    public void setMerchandise(List<Merchandise> merchandise) {
        this.merchandise = merchandise;
    }

    public Integer getChanged() {
        return changed;
    }

    public void setChanged(Integer changed) {
        this.changed = changed;
    }

    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public List<FieldCcFeedItem> getFieldCcFeedItems() {
        return fieldCcFeedItems;
    }

    public void setFieldCcFeedItems(List<FieldCcFeedItem> fieldCcFeedItems) {
        this.fieldCcFeedItems = fieldCcFeedItems;
    }

    public String getFieldCcMachineName() {
        return fieldCcMachineName;
    }

    public void setFieldCcMachineName(String fieldCcMachineName) {
        this.fieldCcMachineName = fieldCcMachineName;
    }

    public String getLangcode() {
        return langcode;
    }

    public void setLangcode(String langcode) {
        this.langcode = langcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
