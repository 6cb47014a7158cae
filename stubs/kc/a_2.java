// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions under its R8 name: field c is
// EMPTY_ACTION, d is EMPTY_CONSUMER.
package kc;

import functions.ActionCallback;
import functions.ConsumerCallback;

public final class a_2 {
    public static final ActionCallback c = () -> { };
    public static final ConsumerCallback<Object> d = value -> { };

    private a_2() {
    }
}
