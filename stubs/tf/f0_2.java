// Stand-in for OkHttp's okhttp3.Response (final) under its R8 name; it wraps a real Response in
// `real`. Field d is code, field i is body (as a tf.g0_2), static d(response, name) is
// header(name). Nested a_2 is Response.Builder: field g is body, a() is build().
// Conflict: by the field order of Response, body would be g and i cacheResponse; but both callers
// (app/net/AuthInterceptor.kt, app/auth/NetworkResponseHandler.kt) read i as the ResponseBody
// (bytes(), source(), contentType()) and no caller reads a cache response, so i is body here.
package tf;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class f0_2 {
    public final Response real;
    public final int d;
    public final g0_2 i;

    public f0_2(Response real) {
        this.real = real;
        this.d = real.code();
        ResponseBody body = real.body();
        this.i = body == null ? null : g0_2.of(body);
    }

    public static String d(f0_2 response, String name) {
        return response.real.header(name);
    }

    public static class a_2 extends Response.Builder {
        public g0_2 g;

        public a_2(f0_2 response) {
            super(response.real);
            this.g = response.i;
        }

        public f0_2 a() {
            body(g);
            return new f0_2(build());
        }
    }
}
