package ads.model;

/**
 * Simple enumeration to hold possible formats with which advertisements can be interpreted.
 */
public enum AdFormat {
    /**
     * UNKNOWN covers ads that match none of the other formats.
     */
    UNKNOWN, VMAP, VAST, VPAID
}
