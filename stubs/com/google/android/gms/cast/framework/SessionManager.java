// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.SessionManager (see CastContext):
// it keeps the listeners added; no session ever starts, so currentCastSession stays null.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<?>> listeners = new ArrayList<>();

    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public List<SessionManagerListener<?>> getListeners() {
        return listeners;
    }

    public CastSession getCurrentCastSession() {
        return null;
    }
}
