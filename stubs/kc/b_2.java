// Stand-in for RxJava 2's io.reactivex.internal.functions.ObjectHelper under its R8 name: field a
// is equalsPredicate() (EQUALS), static b() is verifyPositive(int, String).
package kc;

import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;

public final class b_2 {
    public static final BiPredicate<Object, Object> a = ObjectHelper.equalsPredicate();

    private b_2() {
    }

    public static int b(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
