/*
 * Stores a value and a kind so one object can act as a listener event, a controller task or a
 * remote controller task. The controller-task entry ignores the kind and needs Player.Commands. In
 * invoke, kind 0 needs a legacy ControllerInfo and any other kind needs a PlaybackException.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.collect.ImmutableList;

public final class v2_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask{

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Kind 3 treats the value as a Bundle, and every other kind treats it as an ImmutableList.
        switch(this.a){case 3: MediaSessionImpl.B((Bundle) this.b, controllerCb, i);
            return;

            default: MediaSessionImpl.u((ImmutableList) this.b, controllerCb, i);
            return;}
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImpl) {
        MediaControllerStub.Z((Player.Commands) this.b, (MediaControllerImplBase) mediaControllerImpl);
    }

    public v2_2(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final void invoke(Object listener) {
        switch(this.a){case 0: MediaControllerImplLegacy.e((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) listener);
            return;

            default: MediaControllerImplLegacy.t((PlaybackException) this.b, (Player.Listener) listener);
            return;}
    }

    public final int a;

    public final Object b;
}
