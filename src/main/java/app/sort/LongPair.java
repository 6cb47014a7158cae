/*
 * Holds two longs. The constructor stores value and count, and its third argument is not stored.
 */
package app.sort;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long value, long count, int codePoint) {
        this.first = value;
        this.second = count;
    }
}
