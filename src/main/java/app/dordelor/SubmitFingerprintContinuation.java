/*
 * Holds the paused state of one submitFingerprintAutomatically call on a DefaultAdyen3DS2Delegate
 * so the call can stop and later continue. When the call is resumed, invokeSuspend stores the
 * incoming result and re-enters the static method with this object as the continuation.
 */
package app.dordelor;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.adyen.checkout.dordelor.internal.ui.DefaultAdyen3DS2Delegate", f = "DefaultAdyen3DS2Delegate.kt", l = {369}, m = "submitFingerprintAutomatically")
public final class SubmitFingerprintContinuation extends ContinuationImpl {
    public DefaultAdyen3DS2Delegate L$0;
    public Activity L$1;
    public Object result;
    // Step counter for the suspended call; the sign bit set in invokeSuspend rides on top of the
    // step value.
    public int label;
    public final DefaultAdyen3DS2Delegate this$0;

    public SubmitFingerprintContinuation(DefaultAdyen3DS2Delegate delegate, Continuation<? super SubmitFingerprintContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        return DefaultAdyen3DS2Delegate.submitFingerprintAutomatically(this.this$0, null, null, this);
    }
}
