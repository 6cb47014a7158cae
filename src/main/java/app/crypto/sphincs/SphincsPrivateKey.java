/*
 * Presents a SPHINCS-256 private key through the standard java.security PrivateKey interface. It
 * is built from decoded PKCS#8 key data and keeps the attributes, the algorithm identifier taken
 * from the key parameters, and the decoded key value. getEncoded turns these back into PKCS#8
 * bytes, and Java serialization stores only those bytes, rebuilding all three fields on read.
 * Equality and hash codes depend on the algorithm identifier and the raw key bytes.
 */
package app.crypto.sphincs;

import pqc.PqcObjectIds;
import pqc.SphincsKeyParams;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import der.AttributeSet;
import der.Encodable;
import der.ObjectId;
import der.OctetData;

import bytes.ByteArrays;
import keyconvert.PrivateKeyDecoder;
import keyconvert.PrivateKeyEncoder;
import keyinfo.AlgorithmId;
import pkcs.PrivateKeyData;
import sphincsparams.SphincsPrivateParameters;

public final class SphincsPrivateKey implements PrivateKey, Key {
    /**
     * All three fields are transient, so writeObject and readObject carry them as the encoded form
     * instead.
     */
    public transient SphincsPrivateParameters keyValue;
    public transient ObjectId algorithmParams;
    public transient AttributeSet parameters;

    public SphincsPrivateKey(PrivateKeyData keyInfo) throws IOException {
        this.parameters = keyInfo.attributes;
        // The stored identifier comes from the algorithm id nested inside the SPHINCS parameters,
        // not from the outer algorithm id.
        this.algorithmParams = SphincsKeyParams.getInstance(keyInfo.algorithmId.parameters).algorithmId.oid;

        this.keyValue = (SphincsPrivateParameters) PrivateKeyDecoder.decode(keyInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) { return true; }
        if (! (o instanceof SphincsPrivateKey)) { return false; }

        SphincsPrivateKey other = (SphincsPrivateKey) o;
        // Keys with different algorithm identifiers are unequal even when their bytes match.
        if (algorithmParams.sameAs(other.algorithmParams)) {
            // Copies of the key bytes are compared with Arrays.equals, which is true only when
            // length and contents both match.
            byte[] a = ByteArrays.cloneBytes(keyValue.keyData);
            byte[] b = ByteArrays.cloneBytes(other.keyValue.keyData);

            if (Arrays.equals(a, b)) { return true; }
        }

        return false;
    }

    @Override
    public String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public byte[] getEncoded() {
        try {
            Encodable sphPrivateValue;
            // When a spec is present, encoding is handed to PrivateKeyEncoder. Otherwise the
            // PKCS#8 structure is built here, with the SPHINCS-256 object id wrapping the stored
            // identifier and the key bytes held as an octet string.
            if (keyValue.spec != null) {
                sphPrivateValue = PrivateKeyEncoder.encode(keyValue, parameters);
            } else {
                AlgorithmId algorithminfo = new AlgorithmId(PqcObjectIds.sphincs256,
                        new SphincsKeyParams(new AlgorithmId(algorithmParams)));

                sphPrivateValue = new PrivateKeyData(algorithminfo, new OctetData(ByteArrays.cloneBytes(keyValue.keyData)), parameters, null);
            }
            return sphPrivateValue.getEncoded();
        } catch (IOException e) {
            // An IOException during encoding yields null instead of an exception, and writeObject
            // passes that null on.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // Combines the same two inputs that equals uses, so equal keys give equal hash codes.
        return algorithmParams.hashCode() + 37 * ByteArrays.hash(ByteArrays.cloneBytes(keyValue.keyData));
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Every field is transient, so this restores nothing. It still has to come first to match
        // defaultWriteObject.
        in.defaultReadObject();

        // Reads the PKCS#8 bytes written by writeObject and repeats the constructor's decoding
        // steps.
        byte[] enc = (byte[]) in.readObject();

        PrivateKeyData keyInfo = PrivateKeyData.getInstance(enc);

        this.parameters = keyInfo.attributes;
        this.algorithmParams = SphincsKeyParams.getInstance(keyInfo.algorithmId.parameters).algorithmId.oid;

        this.keyValue = (SphincsPrivateParameters) PrivateKeyDecoder.decode(keyInfo);
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
        // The encoded bytes follow the default fields, which is the order readObject reads them
        // in.
        out.writeObject(this.getEncoded());
    }
}
