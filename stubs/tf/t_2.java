// Stand-in for OkHttp's okhttp3.Headers (final) under its R8 name; it wraps a real Headers in
// `real`: a(name) is get(name), c() is newBuilder(). Nested a_2 is Headers.Builder: a(name, value)
// is add(name, value) (the letter order of the builder's methods puts add, not set, at a), d() is
// build().
package tf;

import okhttp3.Headers;

public final class t_2 {
    public final Headers real;

    public t_2(Headers real) {
        this.real = real;
    }

    public String a(String name) {
        return real.get(name);
    }

    public a_2 c() {
        return new a_2(real.newBuilder());
    }

    public static final class a_2 {
        public final Headers.Builder real;

        public a_2(Headers.Builder real) {
            this.real = real;
        }

        public a_2 a(String name, String value) {
            real.add(name, value);
            return this;
        }

        public t_2 d() {
            return new t_2(real.build());
        }
    }
}
