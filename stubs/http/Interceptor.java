// Stand-in for OkHttp's okhttp3.Interceptor under the app's placeholder name: intercept(chain)
// takes the chain as a chain.InterceptorChain and answers a FeedEvent; an app class implementing it
// is a real Interceptor.
package http;

import java.io.IOException;

import chain.InterceptorChain;
import okhttp3.Response;

public interface Interceptor extends okhttp3.Interceptor {
    FeedEvent intercept(InterceptorChain chain) throws IOException;

    @Override
    default Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return intercept(new InterceptorChain(chain)).real;
    }
}
