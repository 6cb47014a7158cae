// Stand-in for OkHttp's okhttp3.Interceptor under its R8 name: a(chain) is intercept(chain). An app
// class that implements it is a real Interceptor.
package tf;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import yf.f_2;

public interface v_2 extends Interceptor {
    f0_2 a(f_2 chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new f_2(chain)).real;
    }
}
