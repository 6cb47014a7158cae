// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions (R8 kc.a_2) under another name
// the app gives it (also imported from rx and app.rxfunctions): it is app.rx.functions.RxFunctions,
// whose fields it inherits. NoOpAction is an empty action like EMPTY_ACTION, NO_OP_ACTION one of it.
package rxdefaults;

import app.rx.functions.RxFunctions;
public final class RxDefaults extends RxFunctions {
    public static final NoOpAction NO_OP_ACTION = new NoOpAction();

    private RxDefaults() {
    }

    public static final class NoOpAction implements ic.a_2 {
        @Override
        public void run() {
        }
    }
}
