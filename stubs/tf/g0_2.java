// Stand-in for OkHttp's okhttp3.ResponseBody under its R8 name; it is a real ResponseBody:
// b() is bytes(), d() contentLength(), e() contentType(), i() source(). of(body) gives a body from
// OkHttp or Retrofit as a g0_2 (the same body, read through this one).
package tf;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class g0_2 extends ResponseBody {
    public static g0_2 of(final ResponseBody body) {
        if (body instanceof g0_2) {
            return (g0_2) body;
        }
        return new g0_2() {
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

    public final byte[] b() throws IOException {
        return bytes();
    }

    public final long d() {
        return contentLength();
    }

    public final MediaType e() {
        return contentType();
    }

    public final BufferedSource i() {
        return source();
    }
}
