/*
 * Carries an int and one object for two callback roles. The constructor used decides which role
 * works. An instance built with a list suits only the controller-task run(), and one built with a
 * controller suits only the remote-session run(). Calling the other throws ClassCastException.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class p1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {

    public final int a;
    public final Object b;

    public p1_2(int i, ImmutableList immutableList) {
        this.a = i;
        this.b = immutableList;
    }

    public p1_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.b = mediaControllerImplBase;
        this.a = i;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Here a is data passed to J0, not a selector.
        MediaControllerImplBase.J0((MediaControllerImplBase) this.b, this.a, iMediaSession, i);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Reads b back as a plain List. The constructor only stores an ImmutableList there, so
        // this cast cannot fail for instances built that way.
        List list = (List) this.b;
        MediaControllerStub.X(this.a, list, mediaControllerImplBase);
    }
}
