package x500;

import asn1.ASN1EncodableVector;
import asn1.ASN1Object;
import asn1.ASN1OctetString;
import asn1.ASN1Primitive;
import asn1.ASN1Sequence;
import asn1.DEROctetString;
import asn1.DERSequence;

import java.io.IOException;
import java.util.Enumeration;

/**
 * An attribute together with an octet string of encoded data.
 *
 * <pre>
 *      X500NameEntry ::= SEQUENCE
 *      {
 *          attribute   AttributeTypeAndValue,
 *          data        OCTET STRING
 *      }
 * </pre>
 */

public final class X500NameEntry extends ASN1Object {
    public final AttributeTypeAndValue attribute;
    public final ASN1OctetString data;

    /**
     * Creates a new entry with the DER encoding of the given object as data.
     *
     * @param attribute the attribute type and value.
     * @param value     the value of the entry.
     */

    public X500NameEntry(AttributeTypeAndValue attribute, ASN1Object value)
            throws IOException {
        // The object is stored as its DER encoding. Encoding failures surface as IOException.
        this.data = new DEROctetString(value);
        this.attribute = attribute;
    }

    /**
     * Creates a new entry with the given bytes as data.
     *
     * @param attribute the attribute type and value.
     * @param value     the value of the entry.
     */

    public X500NameEntry(AttributeTypeAndValue attribute, byte[] value) {
        // The bytes are wrapped as given and are only parsed later, by toParsedValue().
        this.data = new DEROctetString(value);
        this.attribute = attribute;
    }

    /**
     * Constructor from a sequence.
     */

    public X500NameEntry(ASN1Sequence seq) {
        // Requires exactly two elements, attribute then data, in the order of the structure above.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        Enumeration e = seq.getObjects();

        // The first element goes through AttributeTypeAndValue.getInstance, so an existing
        // instance is kept rather than re-parsed.
        attribute = AttributeTypeAndValue.getInstance(e.nextElement());
        data = ASN1OctetString.getInstance(e.nextElement());
    }

    /**
     * Returns an existing instance unchanged and null for null. Any other input is parsed as a
     * sequence.
     */
    public static X500NameEntry getInstance(Object o) {
        if (o instanceof X500NameEntry) {
            return (X500NameEntry) o;
        } else if (o != null) {
            return new X500NameEntry(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     */

    @Override
    public final ASN1Primitive toAsn1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        // The attribute must come before the data, because the sequence constructor reads them in
        // that order.
        v.add(attribute);
        v.add(data);

        return new DERSequence(v);
    }

    /**
     * Parses the data of this entry as an ASN.1 primitive.
     *
     * @return the parsed primitive.
     * @throws IOException if the data cannot be parsed.
     */
    public final ASN1Primitive toParsedValue() throws IOException {
        // Parses the stored bytes again on every call. Nothing is cached.
        return ASN1Primitive.fromByteArray(data.getOctets());
    }
}
