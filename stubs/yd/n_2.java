// Stand-in for Kotlin's kotlin.Pair under its R8 name: n_2(first, second) is Pair(first, second),
// and getFirst()/getSecond() (Kotlin: first/second) keep their names. kotlin.Pair is final, so this
// wraps a real Pair (pair).
package yd;

import java.io.Serializable;

import kotlin.Pair;

public final class n_2<A, B> implements Serializable {
    public final Pair<A, B> pair;

    public n_2(A first, B second) {
        pair = new Pair<>(first, second);
    }

    public A getFirst() {
        return pair.getFirst();
    }

    public B getSecond() {
        return pair.getSecond();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n_2 && pair.equals(((n_2<?, ?>) other).pair);
    }

    @Override
    public int hashCode() {
        return pair.hashCode();
    }

    @Override
    public String toString() {
        return pair.toString();
    }
}
