// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (its AAR
// needs Play services, which Maven Central does not serve). It contacts no server: getToken gives
// the token set with setToken (a run or test sets it), or fails while none is set.
// Members: getInstance(), getToken() (Kotlin: .token).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static volatile String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Not a Firebase member: the token the stand-in hands out. */
    public static void setToken(String value) {
        token = value;
    }

    public Task<String> getToken() {
        String value = token;
        return value != null ? Task.done(value) : Task.failed(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
}
