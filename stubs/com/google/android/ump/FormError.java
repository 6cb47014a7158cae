// Stand-in for the user-messaging platform's com.google.android.ump.FormError (not served by Maven
// Central). Members: getErrorCode(), getMessage().
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
