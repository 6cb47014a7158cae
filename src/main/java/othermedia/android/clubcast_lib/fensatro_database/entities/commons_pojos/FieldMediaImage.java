/*
 * One image as the feed describes it: a focal point, a base uri, and five further uris whose keys
 * carry a width x height pair. Each value has its own field and getter; this class neither picks
 * one nor falls back to another.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;

public class FieldMediaImage {

    /**
     * A nested FocalPoint object, null when the key is absent.
     */
    @SerializedName("focalPoint")
    @Expose
    private FocalPoint focalPoint;

    @SerializedName("uri")
    @Expose
    private String uri;

    /**
     * Each uriCc field maps to its own key only. A missing size stays null rather than taking uri,
     * so a caller that needs one must handle null itself.
     */
    @SerializedName("uriCc640x360")
    @Expose
    private String uriCc640x360;

    @SerializedName("uriCc640x640")
    @Expose
    private String uriCc640x640;

    @SerializedName("uriCc960x540")
    @Expose
    private String uriCc960x540;

    @SerializedName("uriCc960x960")
    @Expose
    private String uriCc960x960;

    @SerializedName("uriCc1280x720")
    @Expose
    private String uriCc1280x720;

    public FocalPoint getFocalPoint() {
        return focalPoint;
    }

    public void setFocalPoint(FocalPoint focalPoint) {
        this.focalPoint = focalPoint;
    }

    /**
     * The base uri, which is independent of the sized variants.
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUriCc640x360() {
        return uriCc640x360;
    }

    public void setUriCc640x360(String uriCc640x360) {
        this.uriCc640x360 = uriCc640x360;
    }

    public String getUriCc640x640() {
        return uriCc640x640;
    }

    public void setUriCc640x640(String uriCc640x640) {
        this.uriCc640x640 = uriCc640x640;
    }

    public String getUriCc960x540() {
        return uriCc960x540;
    }

    public void setUriCc960x540(String uriCc960x540) {
        this.uriCc960x540 = uriCc960x540;
    }

    public String getUriCc960x960() {
        return uriCc960x960;
    }

    public void setUriCc960x960(String uriCc960x960) {
        this.uriCc960x960 = uriCc960x960;
    }

    public String getUriCc1280x720() {
        return uriCc1280x720;
    }

    public void setUriCc1280x720(String uriCc1280x720) {
        this.uriCc1280x720 = uriCc1280x720;
    }
}
