/*
 * Defers adapter creation until a socket needs it. The first socket that matches the factory and
 * reaches selectProtocol or configureProtocols makes the factory build the delegate. That delegate
 * then serves every later socket. Until it exists, selectProtocol returns null and
 * configureProtocols does nothing.
 */
package app.tls

import javax.net.ssl.SSLSocket
import tf.z_2

class LazyDelegatingSocketAdapter(
        val factory: SocketAdapterFactory
) : SocketAdapter {

    /**
     * Always true, because matchesSocket decides applicability for each socket.
     */
    override fun isSupported(): Boolean = true

    var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matchesSocket(sslSocket)

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        return delegate(sslSocket)?.selectProtocol(sslSocket)
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<z_2>) {
        delegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so that concurrent first calls create only one delegate. A non-matching socket
     * leaves the delegate null.
     */
    @Synchronized
    private fun delegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            this.delegate = factory.createAdapter(sslSocket)
        }
        return delegate
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
