// Stand-in for OkHttp's okhttp3.Request (final) under the app's placeholder name: it wraps a real
// Request in `real`; Request.Builder(request) is newBuilder(), addHeader/build as in OkHttp.
package http;

public final class Request {
    public final okhttp3.Request real;

    public Request(okhttp3.Request real) {
        this.real = real;
    }

    public static final class Builder {
        private final okhttp3.Request.Builder real;

        public Builder(Request request) {
            this.real = request.real.newBuilder();
        }

        public Builder addHeader(String name, String value) {
            real.addHeader(name, value);
            return this;
        }

        public Request build() {
            return new Request(real.build());
        }
    }
}
