// Stand-in for Google sign-in's com.google.android.gms.auth.api.signin.GoogleSignInClient (see
// GoogleSignIn). Member: getSignInIntent(), an Intent with no component: whoever starts it for a
// result gets the result that a test gives, or none.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
