/*
 * Serves two interfaces from one set of three fields, and each constructor fits one of them. The
 * first stores an int, a SessionCommand and a Bundle for a controller custom-command task. The
 * second stores a legacy stub, a media description and an int for a legacy session task. Each run
 * method assumes its matching constructor was used.
 */
package androidx.media3.session2;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;

// Custom command task for a controller, or media description task for the legacy stub
public final class c3_2 implements MediaControllerStub.ControllerTask, MediaSessionLegacyStub.SessionTask {
    public final Parcelable c;
    public final int a;
    public final Object b;

    /**
     * The int first parameter goes to a and is passed first to MediaControllerStub.a0.
     */
    public c3_2(int extras, SessionCommand commandArgs, Bundle bundle) {
        this.a = extras;
        this.b = commandArgs;
        this.c = bundle;
    }

    @Override
    public final void run(MediaControllerImplBase controller) {
        // An object built with the second constructor fails this cast, because b then holds a
        // MediaSessionLegacyStub.
        SessionCommand sessionCommand = (SessionCommand) this.b;
        Bundle args = (Bundle) this.c;
        MediaControllerStub.a0(this.a, sessionCommand, args, controller);
    }

    public c3_2(MediaSessionLegacyStub stub, MediaDescriptionCompat description, int extras) {
        this.b = stub;
        this.c = description;
        this.a = extras;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // An object built with the first constructor fails this cast, because b then holds a
        // SessionCommand.
        MediaSessionLegacyStub.m((MediaSessionLegacyStub) this.b, (MediaDescriptionCompat) this.c, this.a, controllerInfo);
    }
}
