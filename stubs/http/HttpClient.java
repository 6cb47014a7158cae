// Stand-in for OkHttp's okhttp3.OkHttpClient under the app's placeholder name (app.network4's
// ApiClient): a real OkHttpClient built from HttpClient.Builder, whose field interceptors is the
// live interceptor list and readTimeout/connectTimeout are OkHttpClient.Builder's.
package http;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(Builder builder) {
        super(builder.real);
    }

    public static final class Builder {
        public final OkHttpClient.Builder real = new OkHttpClient.Builder();
        public final List<okhttp3.Interceptor> interceptors = real.interceptors();

        public Builder readTimeout(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }
    }
}
