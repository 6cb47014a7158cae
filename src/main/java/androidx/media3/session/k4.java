/*
 * Wraps one of four static calls as a Runnable so that the call can be queued and run later. The
 * constructor captures a selector and two objects. run() casts the two objects to the types that
 * the selected call expects and forwards them. Nothing is invoked until run() is called, so both
 * objects stay referenced until then.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class k4 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public k4(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object needsConnectionTransition = this.c;
        Object t = this.b;
        // Values 0, 1 and 2 pick fixed calls, and every other value falls to MediaBrowser.b. If
        // the stored objects do not match the chosen branch, the cast throws ClassCastException
        // inside run().
        switch (kind) {
            case 0:
                MediaSessionImpl.t((MediaSessionImpl) t, (MediaSession.ControllerInfo) needsConnectionTransition);
                break;
            case 1:
                MediaSessionLegacyStub.b((MediaSessionLegacyStub) t, (PlayerWrapper) needsConnectionTransition);
                break;
            case 2:
                MediaSessionStub.T((MediaSessionStub) t, (IMediaController) needsConnectionTransition);
                break;
            default:
                MediaBrowser.b((Consumer) t, (MediaBrowser.Listener) needsConnectionTransition);
                break;
        }
    }
}
