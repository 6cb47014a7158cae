/*
 * Wraps a payload and a kind code so one Callable type can run one of four deferred calls. call()
 * picks the call by kind and casts the payload to the type that call expects, returning its result
 * to whoever submitted the task.
 */
package androidx.media3.datasource;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.concurrent.Callable;

public final class b_2 implements Callable {
    public final int a;
    public final Object b;

    public b_2(Object payload, int kind) {
        this.a = kind;
        this.b = payload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.a;
        Object payload = this.b;
        // Any kind other than 0, 1 or 2 takes the default branch, so the payload must then be a
        // RemoteConfigComponent or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return DataSourceBitmapLoader.c((byte[]) payload);
            case 1:
                return DefaultHeartBeatController.b((DefaultHeartBeatController) payload);
            case 2:
                return ((FirebaseRemoteConfig) payload).getInfo();
            default:
                return ((RemoteConfigComponent) payload).getDefault();
        }
    }
}
