// Stand-in for the Doris SDK's hostname verifier (com.alletec.doris; no registry serves it) that its
// video tile hands to OkHttp. It checks host names as the platform's default verifier does.
package ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class CustomHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
