// Stand-in for OkHttp's okhttp3.internal.http.RealInterceptorChain under its R8 name (R8 merged
// Interceptor.Chain into it); it wraps the real Interceptor.Chain: field e is request(),
// c(request) is proceed(request).
package yf;

import java.io.IOException;

import okhttp3.Interceptor;
import tf.a0_2;
import tf.f0_2;

public final class f_2 {
    public final Interceptor.Chain real;
    public final a0_2 e;

    public f_2(Interceptor.Chain real) {
        this.real = real;
        this.e = new a0_2(real.request());
    }

    public f0_2 c(a0_2 request) throws IOException {
        return new f0_2(real.proceed(request.real));
    }
}
