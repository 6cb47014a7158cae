/*
 * Stores a target and an int so one instance can act as a future consumer, a listener event or a
 * remote controller task. Each role casts the target differently: accept needs a ControllerInfo,
 * invoke needs a MediaControllerImplBase and run needs a MediaItem, so an instance fits only the
 * role its target matches.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.ListenableFuture;

public final class v_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {

    @Override
    public final void accept(Object future) {
        MediaSessionStub.z0((MediaSession.ControllerInfo) this.b, this.a, (ListenableFuture) future);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.T((MediaControllerImplBase) this.b, (int) this.a, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.n((MediaItem) this.b, (int) this.a, (MediaSession.ControllerCb) controllerCb, (int) i);
    }

    public v_2(Object target, int i) {
        this.b = target;
        this.a = i;
    }

    public final int a;

    public final Object b;
}
