// Stand-in for Play services' com.google.android.gms.auth.GoogleAuthUtil (see
// api.signin.GoogleSignIn). Member: getToken(context, account, scope): the token a test has set
// with setToken (not a Google member) for that account's name; it fails with IOException otherwise.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GoogleAuthUtil {
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    private GoogleAuthUtil() {
    }

    /** For tests: the OAuth token that getToken gives for the account named. */
    public static void setToken(String accountName, String token) {
        if (token == null) tokens.remove(accountName);
        else tokens.put(accountName, token);
    }

    public static String getToken(Context context, Account account, String scope)
            throws IOException {
        String token = tokens.get(account.name);
        if (token == null) throw new IOException("No Google token for " + account.name);
        return token;
    }
}
