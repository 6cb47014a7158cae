/*
 * Runnable carrying a kind code and two objects for a deferred DRM call. Kind 0 passes a Format to
 * PreacquiredSessionReference.c. Any other kind passes a DrmSessionEventListener to
 * DrmSessionEventListener.EventDispatcher.f.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.common.Format;

public final class d_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Unlike the Runnables with a target-first constructor, the kind comes first here. target and
     * argument must match the types run() casts them to for that kind.
     */
    public d_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultDrmSessionManager.PreacquiredSessionReference.c((DefaultDrmSessionManager.PreacquiredSessionReference) this.b, (Format) this.c);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.b, (DrmSessionEventListener) this.c);
                return;
        }
    }
}
