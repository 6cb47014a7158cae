/*
 * Adapts an Android Handler to Executor: execute posts each command to the handler's message
 * queue, so it runs later on the handler's Looper thread rather than on the caller's.
 */
package androidx.media3.session2;

import android.os.Handler;

import java.util.concurrent.Executor;

// Executor implementation using Handler for task execution
public final class f_2 implements Executor {
    public final int a;
    /**
     * Commands posted through this handler run one at a time, in the order they were posted.
     */
    public final Handler b;
    
    public f_2(int type, Handler handler) {
        this.a = type;
        this.b = handler;
    }
    
    @Override
    public final void execute(Runnable command) {
        switch (a) {
            case 0:
                b.post(command);
                break;
            case 1:
                b.post(command);
                break;
            default:
                b.post(command);
                break;
        }
    }
}
