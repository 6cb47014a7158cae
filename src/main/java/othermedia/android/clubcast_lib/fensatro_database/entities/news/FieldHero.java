/*
 * Gson model of an article's hero: a still image from "field_hero_image" and a media item from
 * "field_hero_media".
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;

public class FieldHero {

    @SerializedName("field_hero_image")
    @Expose
    private FieldImage fieldHeroImage;

    /**
     * Item.isaVideo looks here: a non-null video entity inside this media marks the article as a
     * video, whatever the image holds.
     */
    @SerializedName("field_hero_media")
    @Expose
    private FieldImageMedia fieldHeroMedia;

    public FieldImage getFieldHeroImage() {
        return fieldHeroImage;
    }

    public void setFieldHeroImage(FieldImage fieldHeroImage) {
        this.fieldHeroImage = fieldHeroImage;
    }

    public FieldImageMedia getFieldHeroMedia() {
        return fieldHeroMedia;
    }

    public void setFieldHeroMedia(FieldImageMedia fieldHeroMedia) {
        this.fieldHeroMedia = fieldHeroMedia;
    }
}
