/*
 * Wraps the JSON array under "field_merchandise_item" as a list of products; MerchandiseFeed holds
 * a list of these, so products sit two list levels below the feed.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Merchandise {

    @SerializedName("field_merchandise_item")
    @Expose
    private List<FieldMerchandiseItem> fieldMerchandiseItem;

    public List<FieldMerchandiseItem> getFieldMerchandiseItem() {
        return fieldMerchandiseItem;
    }

    public void setFieldMerchandiseItem(List<FieldMerchandiseItem> fieldMerchandiseItem) {
        this.fieldMerchandiseItem = fieldMerchandiseItem;
    }
}
