/*
 * Abstract base for JSON element types; its shared Companion returns
 * JsonElementSerializer.INSTANCE as the serializer for JsonElement.
 */
package json;

import serialization.Serializer;

/**
 * Base class of the JSON element types.
 */
public abstract class JsonElement {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();


    public static final class JsonElementCompanion {
        public final Serializer<JsonElement> serializer() {
            return JsonElementSerializer.INSTANCE;
        }
    }
}
