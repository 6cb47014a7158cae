/*
 * Draws numbers from the calling thread's ThreadLocalRandom instead of one shared Random.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractRandom

class ThreadRandomSource : AbstractRandom() {
    /**
     * The bound is exclusive, and origin must be less than bound.
     */
    public override fun nextInRange(origin: Int, bound: Int): Int =
        ThreadLocalRandom.current().nextInt(origin, bound)

    public override fun getRandom(): Random = ThreadLocalRandom.current()
}
