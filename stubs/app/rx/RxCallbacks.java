// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions (R8 kc.a_2) under another name
// the app gives it: it is app.rx.functions.RxFunctions, whose fields it inherits; completeAction
// is its EMPTY_ACTION.
package app.rx;

import app.rx.functions.RxFunctions;
import kc.a_2;

public final class RxCallbacks extends RxFunctions {
    public static final a_2.a_3 completeAction = emptyAction;

    private RxCallbacks() {
    }
}
