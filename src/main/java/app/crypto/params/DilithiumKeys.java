package app.crypto.params;

import bytes.ByteArrays;

/**
 * Holds two byte segments of a Dilithium key.
 */
public final class DilithiumKeys extends KeyHolder {
    /**
     * First segment of the key.
     */
    public final byte[] leftBytes;
    /**
     * Second segment of the key.
     */
    public final byte[] rightBytes;

    /**
     * Splits a raw key at byte 32.
     *
     * @param varient The Dilithium Variant. (ie. dilithium3 || dilithium5 || dilithium2)
     * @param key     Raw key.
     */
    public DilithiumKeys(DilithiumVariant varient, byte[] key) {
        // The variant becomes the holder's key object, so getVariant works; false goes to the base
        // as isPrivate.
        super(varient, false);

        // The raw key must be at least 32 bytes long for this split.
        this.leftBytes = ByteArrays.copyRange(0, 32, key);
        this.rightBytes = ByteArrays.copyRange(32, key.length, key);
    }

    /**
     * Takes both segments already split, instead of one raw key.
     */
    public DilithiumKeys(DilithiumVariant varient, byte[] left, byte[] right) {
        super(varient, false);

        this.leftBytes = ByteArrays.cloneBytes(left);
        this.rightBytes = ByteArrays.cloneBytes(right);
    }

}
