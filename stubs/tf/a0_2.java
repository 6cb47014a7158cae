// Stand-in for OkHttp's okhttp3.Request (final) under its R8 name; it wraps a real Request in
// `real`. Fields: a url, b method, c headers, d body, e tags. The five-argument constructor is
// Request's own (url, method, headers, body, tags). Nested a_2 is Request.Builder: a(name, value)
// is addHeader, b() is build().
package tf;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class a0_2 {
    public final Request real;
    public final HttpUrl a;
    public final String b;
    public final t_2 c;
    public final RequestBody d;
    public final Map<Class<?>, Object> e;

    public a0_2(Request real) {
        this.real = real;
        this.a = real.url();
        this.b = real.method();
        this.c = new t_2(real.headers());
        this.d = real.body();
        this.e = real.getTags$okhttp();
    }

    @SuppressWarnings("unchecked")
    public a0_2(HttpUrl url, String method, t_2 headers, RequestBody body, Map<?, ?> tags) {
        this(new Request(url, method, headers.real, body, (Map<Class<?>, ?>) tags));
    }

    public static class a_2 extends Request.Builder {
        public a_2(a0_2 request) {
            super(request.real);
        }

        public a_2 a(String name, String value) {
            addHeader(name, value);
            return this;
        }

        public a0_2 b() {
            return new a0_2(build());
        }
    }
}
