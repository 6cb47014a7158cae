/*
 * Stores a selector and two objects for three roles: a remote session task, a controller task, and
 * a Consumer of MediaController.Listener. Only the remote-session run() reads a. The other two
 * methods give b and c fixed casts, so their meaning depends on which role the instance was built
 * for.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class o1_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaControllerStub.ControllerTask {

    public final int a;
    public final Object b;
    public final Object c;

    public o1_2(int i, Object target, Object argument) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        Object argument = this.c;
        Object target = this.b;
        // A value of 0 sends a List (media items), and any other value sends a Surface. In both
        // cases b is the controller.
        switch (kind) {
            case 0:
                MediaControllerImplBase.Z0((MediaControllerImplBase) target, (List) argument, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.D((MediaControllerImplBase) target, (Surface) argument, iMediaSession, i);
                break;
        }
    }

    /**
     * Here b must be a PlayerInfo and c its BundlingExclusions. The controller to update comes
     * from the run() argument.
     */
    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.W((PlayerInfo) this.b, (PlayerInfo.BundlingExclusions) this.c, mediaControllerImplBase);
    }

    @Override
    public final void accept(Object listener) {
        // Here b is the controller and c the SessionCommands. The listener is supplied at accept
        // time.
        MediaControllerImplBase.N((MediaControllerImplBase) this.b, (SessionCommands) this.c, (MediaController.Listener) listener);
    }
}
