/*
 * Stores one value and an integer kind so one object can serve as a listener event, a controller
 * task or a session task. Each entry point casts the stored value to the type its branch needs and
 * hands it to a static helper, so the caller must pair kind and value correctly or the cast fails.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class r1_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask{

    public final int a;

    public final Object b;

    @Override
    public final Object run(
            MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo,
            int i) {
        // Kind 4 needs an ImmutableList and kind 5 needs a List. Any other kind takes the library
        // branch, which also needs the session to be a MediaLibrarySessionImpl.
        switch(this.a){case 4: return MediaSessionStub.l0((ImmutableList) this.b, mediaSessionImpl, controllerInfo, i);

            case 5: return MediaSessionStub.h1((List) this.b, mediaSessionImpl, controllerInfo, i);

            default: return MediaSessionStub.R0((MediaLibraryService.LibraryParams) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);}
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImpl) {
        MediaControllerStub.d0((ConnectionState) this.b, (MediaControllerImplBase) mediaControllerImpl);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.f((MediaSessionLegacyStub) this.b, (MediaSession.ControllerInfo) controllerInfo);
    }

    public r1_2(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final void invoke(Object listener) {
        switch(this.a){case 0: MediaControllerImplBase.f((PlaybackParameters) this.b, (Player.Listener) listener);
            return;

            default: MediaControllerImplLegacy.k((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) listener);
            return;}
    }
}
