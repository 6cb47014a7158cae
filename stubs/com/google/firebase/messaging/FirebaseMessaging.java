// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (its AAR
// needs Play services, which Maven Central does not serve). It contacts no server: getToken gives
// this install's token, a random one made on the first call and kept in the app's preferences
// (as the real service gives each install its own).
// Members: getInstance(), getToken() (Kotlin: .token).
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        SharedPreferences prefs = ActivityThread.currentApplication().getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return Task.done(token);
    }
}
