package app.crypto.params;

import digest.DigestHolder;

import sponge.ShakeState;

/**
 * Base class holding the rate of a hash function.
 */
public abstract class BlockParams {
    /** The length in bytes of data to absorb into and squeeze out of the sponge. */
    public final int rate;

    public BlockParams(int rate) {
        this.rate = rate;
    }

    /**
     * The block size parameters that correspond to the calculation
     * {@code 1600 - 2(ShakeSize)} with ShakeSize = 256.
     */
    public static final class SpongeParams extends BlockParams {
        public SpongeParams() {
            // 1088 bits divided by 8 gives a rate of 136 bytes.
            super(1088 /* 1600 - 2(256-bit) */ / Byte.SIZE);
            new ShakeState(128);
            new ShakeState(256);
        }
    }

    /**
     * The block size used together with {@link DigestHolder}.
     */
    @Deprecated
    public static final class LegacyParams extends BlockParams {
        public LegacyParams() {
            // 512 bits divided by 8 gives a rate of 64 bytes.
            super(512 / Byte.SIZE);
            // Construction calls init on the digest held by DigestHolder.current, so that digest
            // must be set first.
            DigestHolder.current.get().init();
        }
    }
}
