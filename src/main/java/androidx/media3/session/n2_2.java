/*
 * Captures a selector and two objects so one instance can act as a remote session task, a session
 * task, or a Consumer of PlayerWrapper. Only the remote-session run() reads a. The other two
 * methods cast b and c straight to their own types.
 */
package androidx.media3.session;

import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

public final class n2_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionStub.SessionTask {

    public final int a;
    public final Object b;
    public final Object c;

    public n2_2(int i, Object target, Object argument) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        Object argument = this.c;
        Object target = this.b;
        // A value of 0 sends a Rating, and any other value sends TrackSelectionParameters. In both
        // cases b is the controller.
        switch (kind) {
            case 0:
                MediaControllerImplBase.L0((MediaControllerImplBase) target, (Rating) argument, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.B0((MediaControllerImplBase) target, (TrackSelectionParameters) argument, iMediaSession, i);
                break;
        }
    }

    /**
     * Passes another SessionTask (b) and a MediaItemPlayerTask (c) to Q0, which receives both
     * tasks along with the session, controller and sequence number.
     */
    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.Q0((MediaSessionStub.SessionTask) this.b, (MediaSessionStub.MediaItemPlayerTask) this.c, mediaSessionImpl, controllerInfo, i);
    }

    /**
     * The wrapper arrives at accept time, while the stub and controller were fixed at
     * construction.
     */
    @Override
    public final void accept(Object t) {
        MediaSessionStub.Y0((MediaSessionStub) this.b, (MediaSession.ControllerInfo) this.c, (PlayerWrapper) t);
    }
}
