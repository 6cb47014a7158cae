/*
 * Groups the three parts of one video item from JSON: MediaData with the entry id and thumbnail,
 * MetaData with the title, entitlements and category, and PublicationData with the release time.
 * Section and VideoSearch both hold lists of it. Any part is null when its key is missing.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDatum {

    @SerializedName("mediaData")
    @Expose
    private MediaData mediaData;

    @SerializedName("metaData")
    @Expose
    private MetaData metaData;

    @SerializedName("publicationData")
    @Expose
    private PublicationData publicationData;

    public MediaData getMediaData() {
        return mediaData;
    }

    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public PublicationData getPublicationData() {
        return publicationData;
    }

    public void setPublicationData(PublicationData publicationData) {
        this.publicationData = publicationData;
    }
}
