// Stand-in for Google sign-in's com.google.android.gms.auth.api.signin.GoogleSignIn
// (play-services-auth is served by Maven Central, but it brings Play services' own Task, which the
// stand-in Task of stubs/com/google/android/gms/tasks already stands for, and it needs the Play
// services app to sign anyone in). It signs in nobody unless a test has called
// setSignedInAccount (not a Google member). Members: getClient(activity, options),
// getSignedInAccountFromIntent(data): the account set, or a task failed with ApiException 12501
// (SIGN_IN_CANCELLED).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    /** For tests: the account the next sign-in results give; null signs in nobody. */
    public static void setSignedInAccount(GoogleSignInAccount account) {
        signedInAccount = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = signedInAccount;
        if (account == null) return Task.failed(new ApiException(12501, "Sign in cancelled"));
        return Task.done(account);
    }
}
