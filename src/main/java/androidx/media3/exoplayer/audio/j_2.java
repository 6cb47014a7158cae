/*
 * Executor that runs each task by posting it to the given Handler, so the task runs later on that
 * Handler's thread rather than on the caller's.
 */
package androidx.media3.exoplayer.audio;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class j_2 implements Executor {
    public final int a;
    public final Handler b;

    public j_2(int kind, Handler handler) {
        this.a = kind;
        this.b = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Both branches post the same way, so the kind value does not change what execute() does.
        switch (this.a) {
            case 0:
                this.b.post(runnable);
                return;
            default:
                this.b.post(runnable);
                return;
        }
    }
}
