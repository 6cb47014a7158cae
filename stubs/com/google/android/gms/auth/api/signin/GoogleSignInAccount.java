// Stand-in for Google sign-in's com.google.android.gms.auth.api.signin.GoogleSignInAccount (see
// GoogleSignIn): a signed-in Google account. Members: getIdToken(), getAccount(); the constructor
// (not a Google member) is for tests, which alone make accounts.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {
    private final String idToken;
    private final Account account;

    public GoogleSignInAccount(String email, String idToken) {
        this.idToken = idToken;
        this.account = email == null ? null : new Account(email, "com.google");
    }

    public String getIdToken() {
        return idToken;
    }

    public Account getAccount() {
        return account;
    }
}
