// Stand-in for okhttp3.logging.HttpLoggingInterceptor (com.squareup.okhttp3:logging-interceptor)
// under its R8 name. The real class is final, so this interceptor hands each call to a real one;
// field b is the level (a_3, HttpLoggingInterceptor.Level), applied when a request passes.
package hg;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements Interceptor {
    private final HttpLoggingInterceptor real = new HttpLoggingInterceptor();
    public volatile a_3 b = a_3.NONE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        real.setLevel(HttpLoggingInterceptor.Level.valueOf(b.name()));
        return real.intercept(chain);
    }

    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }
}
