// Stand-in for Retrofit's retrofit2.Response (final) under its R8 name; it wraps a real Response in
// `real`: a() is isSuccessful(), field b is body.
package tm;

import retrofit2.Response;

public final class a0_2<T> {
    public final Response<T> real;
    public final T b;

    public a0_2(Response<T> real) {
        this.real = real;
        this.b = real.body();
    }

    public boolean a() {
        return real.isSuccessful();
    }
}
