// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions under its R8 name: field c is
// EMPTY_ACTION (of type a_3, EmptyAction), d is EMPTY_CONSUMER, static e() is justCallable.
package kc;

import functions.ConsumerCallback;
import java.util.concurrent.Callable;

public final class a_2 {
    public static final a_3 c = new a_3();
    public static final ConsumerCallback<Object> d = value -> { };

    private a_2() {
    }

    public static <T> Callable<T> e(T value) {
        return () -> value;
    }

    public static final class a_3 implements ic.a_2 {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }
}
