/*
 * A media wrapper read from JSON that holds an image (field_media_image), a video entity
 * (field_media_cc_video_entity), or both. An absent key leaves its field null, so callers must
 * check each field before use.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldMediaCcVideoEntity;

public class FieldImage {

    /**
     * The image's URIs sit one level further down, inside FieldMediaImage.
     */
    @SerializedName("field_media_image")
    @Expose
    private FieldMediaImage fieldMediaImage;

    @SerializedName("field_media_cc_video_entity")
    @Expose
    private FieldMediaCcVideoEntity fieldMediaCcVideoEntity;

    public FieldMediaImage getFieldMediaImage() {
        return fieldMediaImage;
    }

    public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
        this.fieldMediaImage = fieldMediaImage;
    }

    public FieldMediaCcVideoEntity getFieldMediaCcVideoEntity() {
        return fieldMediaCcVideoEntity;
    }

    public void setFieldMediaCcVideoEntity(FieldMediaCcVideoEntity fieldMediaCcVideoEntity) {
        this.fieldMediaCcVideoEntity = fieldMediaCcVideoEntity;
    }
}
