/*
 * Packages a string, a sequence number and a Bundle as a controller task for a browser; tag 0
 * hands them to MediaControllerStub.Y and any other tag to MediaControllerStub.V, in the same
 * argument order.
 */
package androidx.media3.session2;

import android.os.Bundle;

// Browser task with a string, a number and extras; the handler is selected by a
public final class b3_2 implements MediaControllerStub.ControllerTask {
    public final String b;
    public final Bundle d;
    public final int c;
    public final int a;

    /**
     * The parameter order differs from the field order: the first argument is stored in c and the
     * third in a.
     */
    public b3_2(int sequenceNumber, String command, int type, Bundle extra) {
        this.a = type;
        this.b = command;
        this.c = sequenceNumber;
        this.d = extra;
    }

    @Override
    public final void run(MediaControllerImplBase controller) {
        switch (this.a) {
            case 0:
                MediaControllerStub.Y(this.b, this.c, this.d, (MediaBrowserImplBase) controller);
                break;
            default:
                MediaControllerStub.V(this.b, this.c, this.d, (MediaBrowserImplBase) controller);
                break;
        }
    }
}
