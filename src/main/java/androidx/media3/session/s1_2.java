/*
 * Binds a controller implementation and one value under a kind so the object can act as a remote
 * session task or as a consumer of controller listeners. The two roles need different controller
 * classes: accept needs a MediaControllerImplLegacy with a legacy ControllerInfo value, and run
 * needs a MediaControllerImplBase.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class s1_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {

    public s1_2(
            MediaController.MediaControllerImpl mediaControllerImpl,
            Object value, int i) {
        this.a = i;
        this.b = mediaControllerImpl;
        this.c = value;
    }

    @Override
    public final void accept(Object value) {
        MediaController.Listener listener = (MediaController.Listener) value;
        MediaControllerImplLegacy.d((MediaControllerImplLegacy) this.b, (MediaControllerImplLegacy.ControllerInfo) this.c,
        listener);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int kind = this.a;
        Object value = this.c;
        MediaController.MediaControllerImpl mediaControllerImpl = this.b;
        // Kind 0 treats the value as a List, and every other kind treats it as MediaMetadata.
        switch (kind) {
            case 0:
                MediaControllerImplBase.z((MediaControllerImplBase) mediaControllerImpl,
                (List) value, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.i((MediaControllerImplBase) mediaControllerImpl,
                (MediaMetadata) value, iMediaSession, i);
                return;
        }
    }

    public final MediaController.MediaControllerImpl b;

    public final int a;

    public final Object c;
}
