/*
 * Packs one of two deferred four-argument calls into a Runnable. Each constructor fixes the tag a
 * and fills the untyped slots b, c, d and f. In the controllers-manager form, c and d hold
 * AtomicBoolean flags and f the controller record. In the legacy library form, c holds the
 * controller info, d the extras Bundle and f the query string. run casts the slots back according
 * to the tag.
 */
package androidx.media3.session2;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

// Runs a controllers manager or legacy library stub action, selected by a
public final class c implements Runnable {
    public final Object b;
    public final Object c;
    public final Object f;
    public final Object d;
    public final int a;

    public c(ConnectedControllersManager manager, AtomicBoolean isCompleted,
            ConnectedControllersManager.ConnectedControllerRecord controllerRecord, AtomicBoolean isSuccessful) {
        // The tag is fixed by the constructor chosen, so the casts in run always match what was
        // stored.
        this.a = 0;
        this.b = manager;
        this.c = isCompleted;
        this.f = controllerRecord;
        this.d = isSuccessful;
    }

    public c(MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo controllerInfo,
            Bundle extras, String query) {
        // In this form d holds the Bundle and f the query, so the slots for the record and the
        // flag are reused with other types.
        this.a = 1;
        this.b = stub;
        this.c = controllerInfo;
        this.d = extras;
        this.f = query;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // The argument order c, f, d restores completion flag, record and success flag as
                // the constructor received them.
                ConnectedControllersManager.a((ConnectedControllersManager) this.b, (AtomicBoolean) this.c,
                        (ConnectedControllersManager.ConnectedControllerRecord) this.f, (AtomicBoolean) this.d);
                break;
            default:
                // The extras Bundle is passed before the query, although the constructor takes
                // them in that order too, so the slot swap is undone here.
                MediaLibraryServiceLegacyStub.m((MediaLibraryServiceLegacyStub) this.b, (MediaSession.ControllerInfo) this.c,
                        (Bundle) this.d, (String) this.f);
                break;
        }
    }
}
