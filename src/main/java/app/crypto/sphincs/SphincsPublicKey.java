/*
 * Presents a SPHINCS-256 public key through the standard PublicKey interface, built from decoded
 * X.509 subject public key data. It keeps the algorithm identifier from the key parameters and the
 * decoded key value. getEncoded rebuilds the X.509 bytes, and serialization stores only those
 * bytes, decoding them again on read. Equality and hash codes use the identifier and the raw key
 * bytes.
 */
package app.crypto.sphincs;

import pqc.PqcObjectIds;
import pqc.SphincsKeyParams;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import der.Encodable;
import der.ObjectId;

import bytes.ByteArrays;
import keyinfo.AlgorithmId;
import keyinfo.PublicKeyData;
import sphincsparams.SphincsPublicParameters;

import keyconvert.PublicKeyDecoder;
import keyconvert.PublicKeyEncoder;

public final class SphincsPublicKey implements PublicKey, Key {
    /**
     * Both fields are transient and travel inside the encoded bytes that writeObject writes.
     */
    public transient SphincsPublicParameters keyValue;
    public transient ObjectId algorithmParams;

    public SphincsPublicKey(PublicKeyData keyInfo) throws IOException {
        // The identifier is taken from the algorithm id nested in the SPHINCS parameters.
        this.algorithmParams = SphincsKeyParams.getInstance(keyInfo.algorithmId.parameters).algorithmId.oid;
        this.keyValue = (SphincsPublicParameters) PublicKeyDecoder.decode(keyInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) { return true; }

        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey other = (SphincsPublicKey) o;
            // Different identifiers make the keys unequal whatever their bytes are. Otherwise
            // copies of the key bytes are compared by length and content.
            if (algorithmParams.sameAs(other.algorithmParams)) {
                byte[] a = ByteArrays.cloneBytes(this.keyValue.keyData);
                byte[] b = ByteArrays.cloneBytes(other.keyValue.keyData);

                if (Arrays.equals(a, b)) { return true; }
            }
        }

        return false;
    }

    @Override
    public String getAlgorithm() { return "SPHINCS-256"; }

    @Override
    public byte[] getEncoded() {
        // Any IOException while encoding yields null rather than an exception.
        try {
            Encodable spPublicValue;

            // When a spec is present, PublicKeyEncoder builds the encoding. Without one, the key
            // bytes are wrapped with a SPHINCS-256 algorithm id that carries the stored
            // identifier.
            if (keyValue.spec != null) {
                spPublicValue = PublicKeyEncoder.encode(keyValue);
            } else {
                AlgorithmId algorithminfo = new AlgorithmId(PqcObjectIds.sphincs256,
                        new SphincsKeyParams(new AlgorithmId(algorithmParams)));

                spPublicValue = new PublicKeyData(algorithminfo, ByteArrays.cloneBytes(keyValue.keyData));
            }

            return spPublicValue.getEncoded();
        } catch (IOException e) { return null; }
    }

    @Override
    public String getFormat() { return "X.509"; }

    /**
     * Built from the same inputs as equals, so equal keys hash alike.
     */
    @Override
    public int hashCode() { return algorithmParams.hashCode() + 37 * ByteArrays.hash(ByteArrays.cloneBytes(keyValue.keyData)); }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Runs first so it matches defaultWriteObject, although no non-transient fields exist.
        in.defaultReadObject();

        byte[] enc = (byte[]) in.readObject();
        // Parses the bytes from writeObject and repeats the constructor's steps to restore both
        // fields.
        PublicKeyData keyInfo = PublicKeyData.getInstance(enc);

        this.algorithmParams = SphincsKeyParams.getInstance(keyInfo.algorithmId.parameters).algorithmId.oid;
        this.keyValue = (SphincsPublicParameters) PublicKeyDecoder.decode(keyInfo);
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
        // Writes the X.509 encoding after the default fields.
        out.writeObject(this.getEncoded());
    }
}
