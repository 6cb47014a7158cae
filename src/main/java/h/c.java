package h;

import com.adyen.checkout.components.core.ActionComponentData;

import fe.i_2;

import ne.p_2;

import yd.d0_2;

/**
 * Coroutine body that passes each ActionComponentData to b.k. trySend does not suspend, so the
 * body has no suspension points.
 */
@fe.e(c = "com.adyen.checkout.action.core.internal.ui.DefaultGenericActionDelegate$observeDetails$2", f = "DefaultGenericActionDelegate.kt", l = {}, m = "invokeSuspend")
public final class c extends i_2 implements p_2 {
    public Object a;
    public final b_2 b;

    public c(b_2 delegate, de.d_2<? super c> continuation) {
        super(2, (de.d_2) continuation);
        b = delegate;
    }

    @Override
    public final de.d_2<d0_2> create(Object value, de.d_2<?> continuation) {
        // Each emission gets its own instance holding its value, so concurrent runs share no
        // state.
        c collector = new c(b, (de.d_2) continuation);
        collector.a = value;
        return (de.d_2<d0_2>) (de.d_2) collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((c) (Object) create((ActionComponentData) value, (de.d_2) continuation)).invokeSuspend(d0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ee.a_2 suspended = ee.a_2.COROUTINE_SUSPENDED;
        yd.p_2.b(result);
        ActionComponentData data = (ActionComponentData) a;
        // The trySend result is not checked.
        b.k.trySend_JP2dKIU(data);
        return d0_2.a;
    }
}
