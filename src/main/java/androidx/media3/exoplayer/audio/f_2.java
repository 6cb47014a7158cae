/*
 * Runnable holding a kind code and three objects, which run() casts and passes to one of five
 * deferred calls. Kinds 0 to 3 call static methods on AudioRendererEventListener.EventDispatcher,
 * FetchedAppSettingsManager, CrashlyticsCore and ConfigGetParameterHandler. Each takes the objects
 * in b, c, d order. Any other kind calls a u_2 listener with its dispatcher's data.
 */
package androidx.media3.exoplayer.audio;

import android.content.Context;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import app.media.progressive.p_2;
import app.media.progressive.u_2;

public final class f_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The target goes first, ahead of the kind; first and second fill c and d, matching each
     * call's argument order. All three objects must have the types run() casts them to for that
     * kind, or a ClassCastException is thrown when the task runs.
     */
    public f_2(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) this.b, (Format) this.c, (DecoderReuseEvaluation) this.d);
                return;
            case 1:
                FetchedAppSettingsManager.c((Context) this.b, (String) this.c, (String) this.d);
                return;
            case 2:
                CrashlyticsCore.e((CrashlyticsCore) this.b, (String) this.c, (String) this.d);
                return;
            case 3:
                ConfigGetParameterHandler.a((BiConsumer) this.b, (String) this.c, (ConfigContainer) this.d);
                return;
            default:
                // For the default kind, b is the dispatcher, c the listener and d the load data.
                // The dispatcher's a and b fields are passed ahead of the load data.
                u_2.a_2 dispatcher = (u_2.a_2) this.b;
                u_2 listener = (u_2) this.c;
                p_2 loadData = (p_2) this.d;
                listener.a(dispatcher.a, dispatcher.b, loadData);
                return;
        }
    }
}
