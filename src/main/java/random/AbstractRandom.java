package random;

import java.util.Random;

/** Base for {@link RandomSource} implementations that delegate to a {@link Random}. */
public abstract class AbstractRandom extends RandomSource {
    public abstract Random getRandom();



    @Override
    public final int nextBits(int bitCount) {
        // (-bitCount) >> 31 is all ones for a positive count and zero for 0 or below. For example,
        // bitCount 8 keeps the top 8 bits of nextInt().
        return (-bitCount) >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBounded(int until) {
        return getRandom().nextInt(until);
    }


}
