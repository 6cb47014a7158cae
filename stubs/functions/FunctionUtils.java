// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions (R8 kc.a_2) under another name
// the app gives it: it is app.rx.functions.RxFunctions, whose fields it inherits; DefaultAction is
// its EmptyAction and defaultAction the shared one, which does nothing.
package functions;

public final class FunctionUtils extends app.rx.functions.RxFunctions {
    public static final DefaultAction defaultAction = new DefaultAction();

    private FunctionUtils() {
    }

    public static final class DefaultAction implements ic.a_2 {
        @Override
        public void run() {
        }
    }
}
