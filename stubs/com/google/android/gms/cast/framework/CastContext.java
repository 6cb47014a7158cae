// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.CastContext
// (play-services-cast-framework is served by Google's registry, but it brings Play services' own Task,
// which the stand-in Task of stubs/com/google/android/gms/tasks already stands for, and it needs the
// Play services on a device). No Cast device is ever found: the state stays NO_DEVICES_AVAILABLE and
// no session starts. getSharedInstance(context) is the one instance.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext instance;

    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> stateListeners = new ArrayList<>();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext();
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public void addCastStateListener(CastStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }
}
