// Stand-in for Kotlin's kotlin.random.Random under its R8 name (random.AbstractRandom and
// app.random.ThreadRandomSource are the stdlib's AbstractPlatformRandom/PlatformThreadLocalRandom):
// a subtype of the real class whose nextInt(until)/nextInt(from, until) hand on to the R8 names.
package random;

public abstract class RandomSource extends kotlin.random.Random {
    public abstract int nextIntBounded(int until);

    public int nextInRange(int origin, int bound) {
        return super.nextInt(origin, bound);
    }

    @Override
    public int nextInt(int until) {
        return nextIntBounded(until);
    }

    @Override
    public int nextInt(int from, int until) {
        return nextInRange(from, until);
    }
}
