package json;

import serialization.Serializer;

/**
 * A primitive JSON value, string or non-string, represented by its raw content.
 */
public abstract class JsonPrimitive extends JsonElement {
    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

    /**
     * Returns the raw content of this primitive.
     *
     * @see #isString()
     */
    public abstract String getContent();

    /**
     * Returns whether this primitive is a string.
     */
    public abstract boolean isString();

    @Override
    public String toString() {
        // Prints the raw content only. isString() is not consulted, so a string and a non-string
        // with equal content print the same.
        return getContent();
    }

    public static final class JsonPrimitiveCompanion {
        public final Serializer<JsonPrimitive> serializer() {
            return JsonPrimitiveSerializer.INSTANCE;
        }
    }
}
