// Stand-in for Google sign-in's com.google.android.gms.auth.api.signin.GoogleSignInOptions (see
// GoogleSignIn). Members: DEFAULT_SIGN_IN, Builder(options).requestEmail().requestIdToken(id)
// .build(); the options are kept but ask nobody for anything.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    private final boolean email;
    private final String idTokenClientId;

    private GoogleSignInOptions(boolean email, String idTokenClientId) {
        this.email = email;
        this.idTokenClientId = idTokenClientId;
    }

    public static final class Builder {
        private boolean email;
        private String idTokenClientId;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            idTokenClientId = options.idTokenClientId;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        /**
         * Accepts any client ID, even null or empty, and replaces an earlier one; Google's builder
         * requires one non-empty ID.
         */
        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, idTokenClientId);
        }
    }
}
