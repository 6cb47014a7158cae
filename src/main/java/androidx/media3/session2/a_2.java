/*
 * Binds a session and a controller so that a two-argument action can be queued as a Runnable. Tag
 * 0 calls ConnectedControllersManager.b and any other tag calls MediaSessionImpl.i, both with the
 * same pair.
 */
package androidx.media3.session2;

// Runs one of two controller actions, selected by a
public final class a_2 implements Runnable {
    public final MediaSessionImpl b;
    public final MediaSession.ControllerInfo c;
    public final int a;

    public a_2(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int actionType) {
        // Fields are only written here, so the chosen action and its arguments are fixed once the
        // object is built.
        this.a = actionType;
        this.b = sessionImpl;
        this.c = controller;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ConnectedControllersManager.b(this.b, this.c);
                break;
            default:
                MediaSessionImpl.i(this.b, this.c);
                break;
        }
    }
}
