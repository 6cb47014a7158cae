// Stand-in for OkHttp's okhttp3.Response under the app's placeholder name (app.network4's
// AuthInterceptor, app.network3's Callback): the tf.f0_2 stand-in of a real Response.
package http;

import okhttp3.Response;

public class FeedEvent extends tf.f0_2 {
    public FeedEvent(Response real) {
        super(real);
    }
}
