/*
 * Stores a selector and one object for five callback roles. Only accept() reads a. Every other
 * method casts b to the single type that role needs, such as SurfaceCallback, SessionPositionInfo,
 * MediaSessionImpl or a SessionTask. A mismatched instance throws ClassCastException when called.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Consumer;

public final class q2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, Consumer, MediaSessionStub.SessionTask {

    public final int a;
    public final Object b;

    public q2_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.b((MediaControllerImplBase.SurfaceCallback) this.b, iMediaSession, i);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.S((SessionPositionInfo) this.b, mediaControllerImplBase);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.q((MediaSessionImpl) this.b, controllerCb, i);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Passes the stored SessionTask on to K0 and casts the session to MediaLibrarySessionImpl,
        // so this path only works on a library session.
        return MediaSessionStub.K0((MediaSessionStub.SessionTask) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public final void accept(Object t) {
        int i = this.a;
        Object target = this.b;
        // A value of 3 treats b as a Surface, and any other value treats it as MediaMetadata. The
        // wrapper is supplied at accept time in both cases.
        switch (i) {
            case 3:
                MediaSessionStub.j0((Surface) target, (PlayerWrapper) t);
                break;
            default:
                MediaSessionStub.Z0((MediaMetadata) target, (PlayerWrapper) t);
                break;
        }
    }
}
