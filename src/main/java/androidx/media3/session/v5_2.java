/*
 * Async function that binds a session, a controller and a player task, and turns its input into a
 * future by calling one of two static helpers. Kind 0 needs a MediaItemsWithStartPosition input
 * with a matching task, and any other kind needs a List input with a MediaItemPlayerTask.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class v5_2 implements AsyncFunction {

    @Override
    public final ListenableFuture apply(Object input) {
        switch(this.a) {case 0: return MediaSessionStub.m0(this.b, this.c, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.d, (MediaSession.MediaItemsWithStartPosition) input);

            default: return MediaSessionStub.d1(this.b, this.c, (MediaSessionStub.MediaItemPlayerTask) this.d, (List) input);}
    }

    public v5_2(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, Object task, int i) {
        this.a = i;
        this.b = mediaSessionImpl;
        this.c = controllerInfo;
        this.d = task;
    }

    public final MediaSession.ControllerInfo c;

    public final int a;

    public final MediaSessionImpl b;

    public final Object d;
}
