/*
 * Binds a MediaControllerImplBase to a selector for queuing remote session tasks. The same object
 * can also be passed around as a Consumer of MediaController.Listener. The remote task uses the
 * session interface and sequence number supplied at run time.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class o0_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {

    public final int a;
    public final MediaControllerImplBase b;

    public o0_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = i;
        this.b = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        MediaControllerImplBase controller = this.b;
        // A value of 0 picks S, 1 picks W, and every other value picks C.
        switch (kind) {
            case 0:
                MediaControllerImplBase.S(controller, iMediaSession, i);
                break;
            case 1:
                MediaControllerImplBase.W(controller, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.C(controller, iMediaSession, i);
                break;
        }
    }

    /**
     * The selector is not read here. The listener is cast to MediaController.Listener and handed
     * with the controller to a0.
     */
    @Override
    public final void accept(Object listener) {
        MediaControllerImplBase.a0(this.b, (MediaController.Listener) listener);
    }
}
