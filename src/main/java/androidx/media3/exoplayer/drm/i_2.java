/*
 * Runnable holding a kind code and three objects, which run() casts and passes to one of five
 * deferred calls. Kinds 0 to 2 call static methods on DrmSessionEventListener.EventDispatcher,
 * InAppPurchaseBillingClientWrapperV2V4 and EnhancedIntentService. Kind 3 calls listener e with
 * its dispatcher's fields and an exception. Any other kind makes two calls on a video listener.
 */
package androidx.media3.exoplayer.drm;

import android.content.Intent;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.kaltura.android.exoplayer2.drm.e;

import r4.e0_2;

import s6.k0_2;

import t6.n_2;

public final class i_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The target goes in b ahead of the kind, with first and second in c and d. Each must match
     * the type run() casts it to for the chosen kind.
     */
    public i_2(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.b, (DrmSessionEventListener) this.c, (Exception) this.d);
                return;
            case 1:
                InAppPurchaseBillingClientWrapperV2V4.b((InAppPurchaseBillingClientWrapperV2V4) this.b, (InAppPurchaseUtils.IAPProductType) this.c, (Runnable) this.d);
                return;
            case 2:
                EnhancedIntentService.b((EnhancedIntentService) this.b, (Intent) this.c, (TaskCompletionSource) this.d);
                return;
            case 3: {
                // The dispatcher's a and b fields are passed ahead of the exception, in the order
                // listener d takes them.
                e.a_2 drmDispatcher = (e.a_2) this.b;
                e drmListener = (e) this.c;
                Exception error = (Exception) this.d;
                drmListener.d(drmDispatcher.a, drmDispatcher.b, error);
                return;
            }
            default:
                // For the default kind, b is a video dispatcher whose b field holds the listener,
                // c is an e0_2 format and d a w4.i_2 evaluation.
                n_2.a_2 videoDispatcher = (n_2.a_2) this.b;
                e0_2 format = (e0_2) this.c;
                w4.i_2 evaluation = (w4.i_2) this.d;
                n_2 videoListener = videoDispatcher.b;
                int ignored = k0_2.a;
                // d() is always called before e(format, evaluation), and both run in turn on the
                // thread running this task.
                videoListener.d();
                videoListener.e(format, evaluation);
                return;
        }
    }
}
