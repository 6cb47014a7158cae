// Stand-in for OkHttp's okhttp3.EventListener under its R8 name; an app subclass is a real
// EventListener: T is callFailed, V connectEnd, W connectFailed (R8 dropped its Protocol
// argument), X connectStart. Conflict: the app's subclass takes callFailed's call as tf.e (Call)
// and the connect callbacks' as xf.e (RealCall); OkHttp 4 hands every callback a RealCall, so both
// are kept as declared.
package tf;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.internal.connection.RealCall;

public abstract class p_2 extends EventListener {
    public void T(Call call, IOException ioe) {
    }

    public void V(RealCall call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
    }

    public void W(RealCall call, InetSocketAddress inetSocketAddress, Proxy proxy, IOException ioe) {
    }

    public void X(RealCall call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        T(call, ioe);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        V((RealCall) call, inetSocketAddress, proxy, protocol);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
            IOException ioe) {
        W((RealCall) call, inetSocketAddress, proxy, ioe);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        X((RealCall) call, inetSocketAddress, proxy);
    }
}
