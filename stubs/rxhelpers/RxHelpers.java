// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions (R8 kc.a_2) under the name the
// app gives it in rxhelpers: it is app.rx.functions.RxFunctions, whose fields it inherits;
// noAction is EMPTY_ACTION (kc.a_2.c).
package rxhelpers;

import app.rx.functions.RxFunctions;

public final class RxHelpers extends RxFunctions {
    public static final kc.a_2.a_3 noAction = emptyAction;

    private RxHelpers() {
    }
}
