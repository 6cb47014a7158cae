// Stand-in for OkHttp's okhttp3.Interceptor.Chain under the app's placeholder name: it wraps the
// real chain; field request is request(), proceed(request) as in OkHttp.
package chain;

import java.io.IOException;

import http.FeedEvent;
import http.Request;
import okhttp3.Interceptor;

public final class InterceptorChain {
    public final Interceptor.Chain real;
    public final Request request;

    public InterceptorChain(Interceptor.Chain real) {
        this.real = real;
        this.request = new Request(real.request());
    }

    public FeedEvent proceed(Request request) throws IOException {
        return new FeedEvent(real.proceed(request.real));
    }
}
