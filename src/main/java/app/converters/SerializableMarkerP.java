/*
 * Declares an empty final class whose only trait is implementing Serializable.
 */
package app.converters;

import java.io.Serializable;

public final class SerializableMarkerP implements Serializable
{
}
