/*
 * A Decoder that can also decode its input as a whole JsonElement.
 */
package json;

import encoding.CompositeDecoder;
import encoding.Decoder;

public interface SerializableElement extends Decoder, CompositeDecoder {
    JsonElement decodeJsonElement();
}
