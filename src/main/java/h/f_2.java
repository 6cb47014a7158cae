/*
 * Coroutine body that stores each s1.i_2 value it receives into field h of its b_2 delegate
 * through setValue, rather than sending it as the sibling bodies do. create builds a new instance
 * with the same delegate and the value in a. invoke runs that instance's invokeSuspend, which
 * finishes in one step.
 */
package h;

import fe.i_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ne.p_2;

import yd.d0_2;

@DebugMetadata(c = "com.adyen.checkout.action.core.internal.ui.DefaultGenericActionDelegate$observeViewFlow$2", f = "DefaultGenericActionDelegate.kt", l = {}, m = "invokeSuspend")
public final class f_2 extends i_2 implements p_2 {
    // Holds the value for a single run, written by create.
    public Object a;
    public final b_2 b;

    public f_2(b_2 delegate, Continuation<? super f_2> continuation) {
        super(2, (Continuation) continuation);
        b = delegate;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        f_2 collector = new f_2(b, (Continuation) continuation);
        collector.a = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((f_2) (Object) create((s1.i_2) value, (Continuation) continuation)).invokeSuspend(d0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        yd.p_2.b(result);
        s1.i_2 viewType = (s1.i_2) a;
        // Only the latest value set here remains in h.
        b.h.setValue(viewType);
        return d0_2.a;
    }
}
