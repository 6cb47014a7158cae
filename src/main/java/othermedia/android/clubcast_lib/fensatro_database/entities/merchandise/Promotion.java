package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Promotion {

    @SerializedName("field_promo_items")
    @Expose
    private List<FieldPromoItem> fieldPromoItems;

    public List<FieldPromoItem> getFieldPromoItems() {
        return fieldPromoItems;
    }

    public void setFieldPromoItems(List<FieldPromoItem> fieldPromoItems) {
        this.fieldPromoItems = fieldPromoItems;
    }
}
