// Stand-in for OkHttp's okhttp3.ResponseBody under the app's placeholder name (app.network3's
// ReturnTypeAdapterFactory): a real ResponseBody; of(body) gives a body from OkHttp or Retrofit as
// a ResponsePayload (the same body, read through this one).
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class ResponsePayload extends ResponseBody {
    public static ResponsePayload of(final ResponseBody body) {
        if (body instanceof ResponsePayload) {
            return (ResponsePayload) body;
        }
        return new ResponsePayload() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return body.source();
            }

            @Override
            public void close() {
                body.close();
            }
        };
    }
}
