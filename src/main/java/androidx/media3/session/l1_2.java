/*
 * Carries a target and an argument for four unrelated callback interfaces. The caller has to fill
 * b and c with the types that the interface it will actually call expects. Only the session-task
 * run() reads the selector a. The other three run() methods cast b and c directly, so a mismatched
 * instance fails with ClassCastException at call time.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;

public final class l1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {

    public final int a;
    public final Object b;
    public final Object c;

    public l1_2(int i, Object target, Object argument) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Here b must be the controller and c the Surface. The session interface and sequence
        // number are appended after them.
        MediaControllerImplBase.t((MediaControllerImplBase) this.b, (Surface) this.c, iMediaSession, i);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Here b must be SessionCommands and c Player.Commands. The controller to update is the
        // run() argument.
        MediaControllerStub.U((SessionCommands) this.b, (Player.Commands) this.c, mediaControllerImplBase);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.t((MediaSessionLegacyStub) this.b, (Rating) this.c, controllerInfo);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // A value of 3 sends a custom SessionCommand with its Bundle. Any other value treats b as
        // a String and c as LibraryParams, and casts the session to MediaLibrarySessionImpl. A
        // plain MediaSessionImpl in that branch therefore throws ClassCastException.
        switch (this.a) {
            case 3:
                return MediaSessionStub.q0((SessionCommand) this.b, (Bundle) this.c, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.g0((String) this.b, (MediaLibraryService.LibraryParams) this.c, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
