package x500;

import asn1.ASN1Encodable;
import asn1.ASN1EncodableVector;
import asn1.ASN1Object;
import asn1.ASN1ObjectIdentifier;
import asn1.ASN1Primitive;
import asn1.ASN1Sequence;
import asn1.DERSequence;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An object identifier with an optional value.
 */
public final class AttributeTypeAndValue extends ASN1Object {
    public final ASN1ObjectIdentifier type;
    public ASN1Encodable value;

    /**
     * Constructor from an object identifier.
     *
     * @param oid the object identifier.
     */

    public AttributeTypeAndValue(ASN1ObjectIdentifier oid) {
        type = oid;
    }

    /**
     * Constructor from an object identifier and value.
     *
     * @param oid   the object identifier.
     * @param value the asn1 encodable.
     */

    public AttributeTypeAndValue(ASN1ObjectIdentifier oid, ASN1Object value) {
        type = oid;
        this.value = value;
    }

    /**
     * Constructor from an ASN1Sequence.
     *
     * @param seq the sequence.
     */

    public AttributeTypeAndValue(ASN1Sequence seq) {
        // Accepts one or two elements: the identifier, then an optional value. Any other size is
        // rejected.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        ASN1Encodable first = seq.getObjectAt(0);
        ConcurrentHashMap pool = ASN1ObjectIdentifier.pool;
        ASN1ObjectIdentifier oid;
        // A first element that is not already an identifier is converted through its primitive
        // form. That form must itself be an identifier.
        if (first != null && !(first instanceof ASN1ObjectIdentifier)) {
            ASN1Primitive primitive = first.toAsn1Primitive();
            if (!(primitive instanceof ASN1ObjectIdentifier)) {
                throw new IllegalArgumentException("illegal object in getInstance: ".concat(first.getClass().getName()));
            }
            oid = (ASN1ObjectIdentifier) primitive;
        } else {
            oid = (ASN1ObjectIdentifier) first;
        }
        type = oid;

        if (seq.size() == 2) {
            // Value stays null for a one-element sequence. toAsn1Primitive then omits it.
            value = seq.getObjectAt(1);
        }
    }

    public static AttributeTypeAndValue getInstance(Object o) {
        // An existing instance is returned as is, and null gives null. Anything else must be
        // readable as a sequence.
        if (o instanceof AttributeTypeAndValue) {
            return (AttributeTypeAndValue) o;
        } else if (o != null) {
            return new AttributeTypeAndValue(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <p>
     * AttributeTypeAndValue ::= SEQUENCE {
     * type  OBJECT IDENTIFIER,
     * value ANY DEFINED BY type OPTIONAL }
     */


    @Override
    public final ASN1Primitive toAsn1Primitive() {
        // Capacity 2 fits the type plus the optional value.
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(type);
        if (value != null) {
            v.add(value);
        }
        return new DERSequence(v);
    }
}
