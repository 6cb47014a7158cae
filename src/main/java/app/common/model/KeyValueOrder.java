package app.common.model;

/**
 * All fields are final. order is a plain int with no range check.
 */
public final class KeyValueOrder {
    public final String key;
    public final int order;
    public final String value;

    // The second argument is accepted but not stored.
    public KeyValueOrder(String key, String extra, String value, int order) {
        this.key = key;
        this.value = value;
        this.order = order;
    }
}
