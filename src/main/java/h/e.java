/*
 * Coroutine body that hands each s_2 value it receives to field o of its b_2 delegate through
 * trySend_JP2dKIU, returning without suspending. create copies the delegate into a fresh instance
 * and keeps the incoming value in a, and invoke runs invokeSuspend on that instance immediately.
 */
package h;

import e0.s_2;

import fe.i_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ne.p_2;

import yd.d0_2;

@DebugMetadata(c = "com.adyen.checkout.action.core.internal.ui.DefaultGenericActionDelegate$observePermissionRequests$2", f = "DefaultGenericActionDelegate.kt", l = {}, m = "invokeSuspend")
public final class e extends i_2 implements p_2 {
    // Set by create and read once by invokeSuspend.
    public Object a;
    public final b_2 b;

    public e(b_2 delegate, Continuation<? super e> continuation) {
        super(2, (Continuation) continuation);
        b = delegate;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        e collector = new e(b, (Continuation) continuation);
        collector.a = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((e) (Object) create((s_2) value, (Continuation) continuation)).invokeSuspend(d0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        yd.p_2.b(result);
        s_2 request = (s_2) a;
        // The send's result is discarded, and d0_2.a is returned right after.
        b.o.trySend_JP2dKIU(request);
        return d0_2.a;
    }
}
