// Stand-in for OkHttp's okhttp3.OkHttpClient under its R8 name; it is a real OkHttpClient built
// from a y_2.a_2. Nested a_2 is OkHttpClient.Builder (final, so wrapped in `real`): fields
// c interceptors and d networkInterceptors (the live lists), u hostnameVerifier and D
// routeDatabase (set by the app's inlined hostnameVerifier(); u is handed on when the client is
// built), a(timeout, unit) connectTimeout, c(timeout, unit) readTimeout,
// d(socketFactory, trustManager) sslSocketFactory.
package tf;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RouteDatabase;

public class y_2 extends OkHttpClient {
    public y_2(a_2 builder) {
        super(builder.built());
    }

    public static final class a_2 {
        public final OkHttpClient.Builder real = new OkHttpClient.Builder();
        public final List<Interceptor> c = real.interceptors();
        public final List<Interceptor> d = real.networkInterceptors();
        public HostnameVerifier u;
        public RouteDatabase D;

        public a_2 a(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        public a_2 d(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            real.sslSocketFactory(socketFactory, trustManager);
            return this;
        }

        OkHttpClient.Builder built() {
            if (u != null) {
                real.hostnameVerifier(u);
            }
            return real;
        }
    }
}
