/*
 * Interns a fixed set of object identifiers when the interface's static fields are first
 * initialized. Initializers run in textual order: zero gets 0, then oidsRegistered calls
 * registerOids. If any construction or intern call throws, initialization fails and the flag is
 * never set.
 */
package x500;

import asn1.ASN1ObjectIdentifier;

public interface OidRegistry {
    //############### static initialization  ##################################################################

    public static int zero = initZero();

    static int initZero() {
        return 0;
    }

    // set to true, after OIDs are registered
    public static final boolean oidsRegistered = registerOids();

    /**
     * Interns the object identifiers used for names and certificates.
     */
    public static boolean registerOids() {
        new ASN1ObjectIdentifier("2.5.4.3" ).intern();            // COMMON_NAME
        new ASN1ObjectIdentifier("2.5.4.6" ).intern();            // COUNTRY_NAME
        new ASN1ObjectIdentifier("2.5.4.7" ).intern();            // LOCALITY_NAME
        new ASN1ObjectIdentifier("2.5.4.8" ).intern();            // STATE_NAME
        new ASN1ObjectIdentifier("2.5.4.10").intern();            // ORGANIZATION_NAME
        new ASN1ObjectIdentifier("2.5.4.11").intern();            // ORGANIZATION_UNIT_NAME
        new ASN1ObjectIdentifier("2.5.4.20").intern();            // PHONE_NUMBER
        new ASN1ObjectIdentifier("2.5.4.41").intern();            // NAME
        new ASN1ObjectIdentifier("2.5.4.97").intern();            // ID_ORGANISATION
        new ASN1ObjectIdentifier("1.3.14.3.2.26").intern();       // SHA1
        new ASN1ObjectIdentifier("1.3.36.3.2.1").intern();        // RIPEMD160
        new ASN1ObjectIdentifier("1.3.36.3.3.1.2").intern();      // RSA_SIGNATURE_WITH_RIPEMD160

        new ASN1ObjectIdentifier("2.5.8.1.1" ).intern();          // X509_RSA

        // The ID_PKIX base is not interned, and the branches 6.30 to 6.33 and 1 derived from it
        // are not kept or interned.
        ASN1ObjectIdentifier idPkix = new ASN1ObjectIdentifier("1.3.6.1.5.5.7"); // ID_PKIX
        idPkix.branch("6.30");
        idPkix.branch("6.31");
        idPkix.branch("6.32");
        idPkix.branch("6.33");
        idPkix.branch("1"); // PRIVATE_INTERNET_EXTENSIONS

        // certificate extensions
        new ASN1ObjectIdentifier("2.5.29"    ); // X509V3_EXTENSIONS

        // Only the two branches of this base are interned; the base itself serves just to derive
        // them.
        ASN1ObjectIdentifier accessDescriptors = idPkix.branch("48"); // ACCESS_DESCRIPTORS
        accessDescriptors.branch("2").intern(); // CA_ISSUERS
        accessDescriptors.branch("1").intern(); // OCSP
        // Constructed without an intern call, like X509V3_EXTENSIONS above.
        new ASN1ObjectIdentifier("1.2.840.113533.7.66.13"); // PASSWORD_BASED_MAC

        // This constant becomes oidsRegistered, so the flag is true whenever initialization
        // completed.
        return true;
    }


}
