/*
 * Describes one merchandise product as Gson reads it: name, category and price strings, a link and
 * an image. The link type comes from the content feed package and the image type from the shared
 * commons package, so products reuse the link and image shapes of other content. A key absent from
 * the JSON leaves its field null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLink;

public class FieldMerchandiseItem {

    @SerializedName("field_product_name")
    @Expose
    private String fieldProductName;

    @SerializedName("field_product_category")
    @Expose
    private String fieldProductCategory;

    /**
     * A plain string, so any currency sign or formatting is kept as received and no arithmetic is
     * possible without parsing first.
     */
    @SerializedName("field_product_price")
    @Expose
    private String fieldProductPrice;

    @SerializedName("field_product_link")
    @Expose
    private FieldCcLink fieldProductLink;

    @SerializedName("field_image_merch")
    @Expose
    private FieldImage fieldImageMerch;

    public String getFieldProductName() {
        return fieldProductName;
    }

    public void setFieldProductName(String fieldProductName) {
        this.fieldProductName = fieldProductName;
    }

    public String getFieldProductCategory() {
        return fieldProductCategory;
    }

    public void setFieldProductCategory(String fieldProductCategory) {
        this.fieldProductCategory = fieldProductCategory;
    }

    public String getFieldProductPrice() {
        return fieldProductPrice;
    }

    public void setFieldProductPrice(String fieldProductPrice) {
        this.fieldProductPrice = fieldProductPrice;
    }

    public FieldCcLink getFieldProductLink() {
        return fieldProductLink;
    }

    public void setFieldProductLink(FieldCcLink fieldProductLink) {
        this.fieldProductLink = fieldProductLink;
    }

    public FieldImage getFieldImageMerch() {
        return fieldImageMerch;
    }

    public void setFieldImageMerch(FieldImage fieldImageMerch) {
        this.fieldImageMerch = fieldImageMerch;
    }
}
