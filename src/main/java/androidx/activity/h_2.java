/*
 * Runnable that replays one deferred call chosen by kind. Kind 0 passes the int and a synchronous
 * result to ComponentActivity$activityResultRegistry$1.c. Any other kind passes the int and an
 * event to ListenerSet.a, with the copy-on-write listener set as target.
 */
package androidx.activity;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.common.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class h_2 implements Runnable{
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * The constructor order (value, target, kind, payload) differs from the field letters.
     */
    public h_2(int value, Object target, int kind, Object payload) {
        this.a = kind;
        this.c = target;
        this.b = value;
        this.d = payload;
    }

    @Override
    public final void run() {
        int kind = this.a;
        int value = this.b;
        Object payload = this.d;
        Object target = this.c;
        switch (kind) {
            case 0:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1)target, value, (ActivityResultContract.SynchronousResult)payload);
                return;
            default:
                ListenerSet.a((CopyOnWriteArraySet)target, value, (ListenerSet.Event)payload);
                return;
        }
    }
}
