// Stand-in for OkHttp's okhttp3.Credentials under the app's placeholder name: basic(user, password).
package http;

public final class Credentials {
    private Credentials() {
    }

    public static String basic(String username, String password) {
        return okhttp3.Credentials.basic(username, password);
    }
}
