/*
 * Coroutine body that passes each p0.b_2 value it receives to field m of its b_2 delegate through
 * trySend_JP2dKIU, with no suspension point. create makes a new instance over the same delegate
 * and stores the incoming value in a. invoke then runs invokeSuspend on that new instance, never
 * on the receiver.
 */
package h;

import fe.i_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ne.p_2;

import yd.d0_2;

@DebugMetadata(c = "com.adyen.checkout.action.core.internal.ui.DefaultGenericActionDelegate$observeExceptions$2", f = "DefaultGenericActionDelegate.kt", l = {}, m = "invokeSuspend")
public final class d_2 extends i_2 implements p_2 {
    // Carries the received value from create into invokeSuspend.
    public Object a;
    public final b_2 b;

    public d_2(b_2 delegate, Continuation<? super d_2> continuation) {
        super(2, (Continuation) continuation);
        b = delegate;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        d_2 collector = new d_2(b, (Continuation) continuation);
        collector.a = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((d_2) (Object) create((p0.b_2) value, (Continuation) continuation)).invokeSuspend(d0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        yd.p_2.b(result);
        p0.b_2 exception = (p0.b_2) a;
        // The outcome of the send is ignored before d0_2.a is returned.
        b.m.trySend_JP2dKIU(exception);
        return d0_2.a;
    }
}
