// Stand-in for OkHttp's okhttp3.ResponseBody$Companion$asResponseBody$1 under its R8 name: the
// body that BufferedSource.asResponseBody(contentType, contentLength) makes.
package tf;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class h0_2 extends g0_2 {
    private final MediaType contentType;
    private final long contentLength;
    private final BufferedSource source;

    public h0_2(MediaType contentType, long contentLength, BufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
