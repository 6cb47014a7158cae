/*
 * Packs one of two deferred five-argument calls into a Runnable. Each constructor fixes the tag a
 * and fills the same five untyped slots. In the controllers-manager form, slot g holds the
 * controller record and f the success flag. In the legacy library form, f holds the library params
 * and g the ConditionVariable. run casts each slot back to the type its constructor stored and
 * makes the matching static call.
 */
package androidx.media3.session2;

import androidx.media3.common.util.ConditionVariable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Runs a controllers manager or legacy library stub action, selected by a
public final class b_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object g;
    public final Object f;
    public final int a;

    public b_2(ConnectedControllersManager manager, ConnectedControllersManager.AsyncCommand command,
            AtomicBoolean isCompleted, ConnectedControllersManager.ConnectedControllerRecord controllerRecord, AtomicBoolean isSuccessful) {
        // The tag is set by the constructor rather than passed in, so each object's slot contents
        // always match the casts run applies for that tag.
        this.a = 0;
        this.b = manager;
        this.c = command;
        this.d = isCompleted;
        this.g = controllerRecord;
        this.f = isSuccessful;
    }

    public b_2(MediaLibraryServiceLegacyStub stub, AtomicReference action,
            MediaSession.ControllerInfo controller, MediaLibraryService.LibraryParams params, ConditionVariable isComplete) {
        // In this form c holds an AtomicReference, so whatever the called method stores there is
        // visible to the code that built this object.
        this.a = 1;
        this.b = stub;
        this.c = action;
        this.d = controller;
        this.f = params;
        this.g = isComplete;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // The order d, g, f restores the constructor's order of completion flag, record
                // and success flag, even though g and f are declared the other way round.
                ConnectedControllersManager.c((ConnectedControllersManager) this.b,
                        (ConnectedControllersManager.AsyncCommand) this.c,
                        (AtomicBoolean) this.d,
                        (ConnectedControllersManager.ConnectedControllerRecord) this.g,
                        (AtomicBoolean) this.f);
                break;
            default:
                // Here f, then g, gives params before the ConditionVariable, which is the reverse
                // slot use from the other constructor.
                MediaLibraryServiceLegacyStub.i((MediaLibraryServiceLegacyStub) this.b, (AtomicReference) this.c,
                        (MediaSession.ControllerInfo) this.d, (MediaLibraryService.LibraryParams) this.f, (ConditionVariable) this.g);
                break;
        }
    }
}
