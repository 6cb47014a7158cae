// Stand-in for the video SDK's ad request (Doris/PlayKit ads; no registry serves it): the ad tag URL
// the ads plugin asks for.
package adtypes;

public class AdRequest {
    public final String adTagUrl;

    public AdRequest(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }
}
