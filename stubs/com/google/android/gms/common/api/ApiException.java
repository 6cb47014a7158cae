// Stand-in for Play services' com.google.android.gms.common.api.ApiException (the stand-ins for
// Play services go together, see auth.api.signin.GoogleSignIn): a failed call with its status
// code. Member: getStatusCode().
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
