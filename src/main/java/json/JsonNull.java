package json;

import serialization.Serializer;

/**
 * Represents JSON `null`.
 * This class is a singleton with a serializer.
 */
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();
    public static final String content;

    static {
        content = "null";
    }

    @Override
    public final boolean isString() {
        // The content reads as "null" but the value is not a string. This keeps it distinct from
        // the text "null".
        return false;
    }

    @Override
    public final String getContent() {
        return content;
    }

    public final Serializer<JsonNull>  serializer() {
        return JsonNullSerializer.INSTANCE;
    }
}
