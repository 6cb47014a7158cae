package ads.model;

/**
 * Tells whether ad data is given as a URL or as a response.
 */
public enum AdDataSource {
    AD_URL,         // data is described by an ad url
    AD_RESPONSE,    // data is an ad response
}
