// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions (R8 kc.a_2) under the name the
// app gives it (imported from app.rx.functions, app.rx, functions, rxhelpers, app.rxfunctions and
// rxfunctions). Actions, RxDefaults, ObserverDefaults, FunctionHelpers, FunctionDefaults,
// DefaultHandlers and EmptyCallbacks are the same holder under other names and inherit these
// fields. emptyAction, EMPTY_ACTION, empty, EMPTY, ON_COMPLETE are EMPTY_ACTION (kc.a_2.c);
// missingErrorHandler and errorHandler are ON_ERROR_MISSING; identity is identity().
package app.rx.functions;

import functions.ConsumerCallback;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import kc.a_2;

public class RxFunctions {
    public static final a_2.a_3 emptyAction = a_2.c;
    public static final a_2.a_3 EMPTY_ACTION = emptyAction;
    public static final a_2.a_3 empty = emptyAction;
    public static final a_2.a_3 EMPTY = emptyAction;
    public static final a_2.a_3 ON_COMPLETE = emptyAction;

    public static final ConsumerCallback<Throwable> missingErrorHandler =
            error -> RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
    public static final ConsumerCallback<Throwable> errorHandler = missingErrorHandler;

    public static final Function<Object, Object> identity = Functions.identity();

    protected RxFunctions() {
    }
}
