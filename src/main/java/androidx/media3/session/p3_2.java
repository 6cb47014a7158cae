/*
 * Runnable that captures a controller, an owner, a future-like object and an extra value, and
 * passes them to one of two static calls. The constructor takes the controller first, but the call
 * order used in run() is owner, future, controller, extra.
 */
package androidx.media3.session;

import androidx.media3.common.util.ConditionVariable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

public final class p3_2 implements Runnable {

    public final int a;
    public final MediaSession.ControllerInfo b;
    public final Object c;
    public final Object d;
    public final Object f;

    /**
     * Parameters are assigned to fields in a different order from their declaration, so b holds
     * the controller, c the owner, d the second object and f the extra value.
     */
    public p3_2(int i, MediaSession.ControllerInfo controllerInfo, Object owner, Object future, Object extra) {
        this.a = i;
        this.c = owner;
        this.d = future;
        this.b = controllerInfo;
        this.f = extra;
    }

    @Override
    public final void run() {
        int i = this.a;
        MediaSession.ControllerInfo controllerInfo = this.b;
        Object extra = this.f;
        Object future = this.d;
        Object owner = this.c;
        // A value of 0 passes a library session, a ListenableFuture and a String. Every other
        // value passes a legacy service stub, an AtomicReference and a ConditionVariable.
        switch (i) {
            case 0:
                MediaLibrarySessionImpl.J((MediaLibrarySessionImpl) owner, (ListenableFuture) future, controllerInfo, (String) extra);
                break;
            default:
                MediaSessionServiceLegacyStub.a((MediaSessionServiceLegacyStub) owner, (AtomicReference) future, controllerInfo, (ConditionVariable) extra);
                break;
        }
    }
}
