/*
 * Recognizes sockets whose class lies under conscryptPackage and builds a ConscryptSocketAdapter
 * for them. createAdapter walks up the socket's class hierarchy to the first class whose simple
 * name is OpenSSLSocketImpl and passes that class to the adapter. If it reaches the root class
 * without finding one, it throws AssertionError.
 */
package app.tls

import javax.net.ssl.SSLSocket

// Matches sockets of the Conscrypt provider shipped with Google Play Services
class GmsConscryptAdapterFactory : LazyDelegatingSocketAdapter.SocketAdapterFactory {

    val conscryptPackage: String = "com.google.android.gms.org.conscrypt"

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The trailing dot stops a package that only starts with the same text from matching.
        return sslSocket.javaClass.name.startsWith("$conscryptPackage.")
    }

    override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
        var socketClass: Class<*> = sslSocket.javaClass
        val originalClass = socketClass
        while (true) {
            if (socketClass.simpleName.equals("OpenSSLSocketImpl")) {
                break
            }
            val superClass = socketClass.superclass
            if (superClass != null) {
                socketClass = superClass
                continue
            } else {
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
            }
        }
        return ConscryptSocketAdapter(socketClass)
    }
}
