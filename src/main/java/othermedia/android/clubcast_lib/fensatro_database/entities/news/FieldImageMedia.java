/*
 * Gson model of a media reference that may carry a single image, a list of images, a hosted video
 * entity with its thumbnail, or an oEmbed video string. Each of these is null when its key is
 * missing.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;

public class FieldImageMedia {

    @SerializedName("field_media_image")
    @Expose
    private FieldMediaImage fieldMediaImage;

    /**
     * Null rather than empty when the key is absent, so iterate only after a null check.
     */
    @SerializedName("field_media_image_list")
    @Expose
    private List<FieldMediaImage> fieldMediaImageList;

    /**
     * When this media is reached through FieldHero, a non-null value here is what makes
     * Item.isaVideo return true.
     */
    @SerializedName("field_media_cc_video_entity")
    @Expose
    private FieldMediaCcVideoEntity fieldMediaCcVideoEntity;

    /**
     * Held as a plain string, unlike the hosted video, which is a structured
     * FieldMediaCcVideoEntity.
     */
    @SerializedName("field_media_oembed_video")
    @Expose
    private String fieldMediaOembedVideo;

    public FieldMediaImage getFieldMediaImage() {
        return fieldMediaImage;
    }

    public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
        this.fieldMediaImage = fieldMediaImage;
    }

    public List<FieldMediaImage> getFieldMediaImageList() {
        return fieldMediaImageList;
    }

    public void setFieldMediaImageList(List<FieldMediaImage> fieldMediaImageList) {
        this.fieldMediaImageList = fieldMediaImageList;
    }

    public FieldMediaCcVideoEntity getFieldMediaCcVideoEntity() {
        return fieldMediaCcVideoEntity;
    }

    public void setFieldMediaCcVideoEntity(FieldMediaCcVideoEntity fieldMediaCcVideoEntity) {
        this.fieldMediaCcVideoEntity = fieldMediaCcVideoEntity;
    }

    public String getFieldMediaOembedVideo() {
        return fieldMediaOembedVideo;
    }

    public void setFieldMediaOembedVideo(String fieldMediaOembedVideo) {
        this.fieldMediaOembedVideo = fieldMediaOembedVideo;
    }
}
