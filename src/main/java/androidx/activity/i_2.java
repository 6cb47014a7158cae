/*
 * Runnable that forwards an int and a payload when run. Kind 0 hands a send-intent exception to
 * ComponentActivity$activityResultRegistry$1.b. Any other kind sends the payload to
 * ProfileInstaller.a with a diagnostics callback as target.
 */
package androidx.activity;

import android.content.IntentSender;

import androidx.profileinstaller.ProfileInstaller;

public final class i_2 implements Runnable{
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public i_2(int value, Object target, int kind, Object payload) {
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
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1)target, value, (IntentSender.SendIntentException)payload);
                return;
            // The payload is passed uncast here, so any object type reaches this branch.
            default:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback)target, value, payload);
                return;
        }
    }
}
