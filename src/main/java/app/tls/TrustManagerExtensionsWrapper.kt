/*
 * Validates a server's certificate chain with the platform's trust manager extensions and returns
 * the chain they produce for the host. A CertificateException is rethrown as
 * SSLPeerUnverifiedException with the original as its cause. Equality and hashing use the identity
 * of the wrapped trust manager, so two wrappers over the same instance are equal.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Cleans certificate chains through the platform's [X509TrustManagerExtensions].
 */
class TrustManagerExtensionsWrapper(
        val trustManager: X509TrustManager,
        val extensions: X509TrustManagerExtensions
) : fg.c() {
    @Throws(javax.net.ssl.SSLPeerUnverifiedException::class)
    override fun cleanChain(hostname: String, chain: List<Certificate>): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val chainArray = (chain as List<X509Certificate>).toTypedArray()
        try {
            return extensions.checkServerTrusted(chainArray, "RSA", hostname)
        } catch (ce: CertificateException) {
            throw SSLPeerUnverifiedException(ce.message).apply { initCause(ce) }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is TrustManagerExtensionsWrapper && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        // An identity hash keeps hashCode consistent with the === comparison in equals.
        return System.identityHashCode(trustManager)
    }
}
