/*
 * Consumer of controller listeners that passes a stored base controller, session command, Bundle
 * and int, with each listener, to one static helper. The constructor takes the int first and the
 * controller last, the reverse of the call order.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class v0_2 implements Consumer {

    @Override
    public final void accept(Object listener) {
        MediaControllerImplBase.O(a, b, c,
        d, (MediaController.Listener)
        listener);
    }

    public v0_2(int i, SessionCommand sessionCommand, Bundle bundle, MediaControllerImplBase mediaControllerImplBase) {
        this.a = mediaControllerImplBase;
        this.b = sessionCommand;
        this.c = bundle;
        this.d = i;
    }

    public final Bundle c;

    public final MediaControllerImplBase a;

    public final SessionCommand b;

    public final int d;
}
