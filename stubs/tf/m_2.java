// Stand-in for OkHttp's okhttp3.Credentials under its R8 name: a(username, password) is basic().
package tf;

import okhttp3.Credentials;

public final class m_2 {
    private m_2() {
    }

    public static String a(String username, String password) {
        return Credentials.basic(username, password);
    }
}
