// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions (R8 kc.a_2) under another name
// the app gives it: it is app.rx.functions.RxFunctions, whose fields it inherits.
package rxcallbacks;

public final class EmptyCallbacks extends app.rx.functions.RxFunctions {
    private EmptyCallbacks() {
    }
}
