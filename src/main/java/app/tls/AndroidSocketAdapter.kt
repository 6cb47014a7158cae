/*
 * Adapts TLS sockets that the platform's SSLSockets API recognizes, reading and setting the
 * negotiated application protocol through SSLSocket and SSLParameters. It applies only when
 * cg.h_2.a_2.c() holds and the device runs API level 29 or later.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import tf.z_2

/** Android 10+ */
@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    @SuppressLint("NewApi")
    override fun selectProtocol(sslSocket: SSLSocket): String? {
        val appProtocol = sslSocket.applicationProtocol
        // A missing or empty negotiated protocol is reported as null, so callers have a single "no
        // protocol" value.
        return if (appProtocol != null && appProtocol != "") appProtocol else null
    }

    @SuppressLint("NewApi")
    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<z_2>) {
        try {
            sslSocket.apply {
                androidx.appcompat.widget.b_2.h(this)
                val sslParameters = sslParameters
                sslParameters.applicationProtocols = cg.h_2.a_2
                    .a(protocols)
                    .toTypedArray()
                // The edited parameters are assigned back to the socket so the new protocol list
                // takes effect.
                this.sslParameters = sslParameters
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from the platform is rethrown as an IOException, so
            // callers handle it as a connection failure.
            throw IOException("Android internal error", e)
        }
    }

    override fun isSupported() = cg.h_2.a_2.c() && Build.VERSION.SDK_INT >= 29
}
