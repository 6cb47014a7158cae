package json;

import java.util.LinkedHashMap;

/**
 * Holds the key-value entries of a JSON object being built.
 */

public final class JsonObjectBuilder {
    /**
     * LinkedHashMap keeps entries in insertion order. A repeated key replaces its value in place.
     */
    public final LinkedHashMap content = new LinkedHashMap<>();
}
