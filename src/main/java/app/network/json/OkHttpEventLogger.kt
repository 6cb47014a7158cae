/*
 * Writes error logs, tagged with JsonHttpClient.logger's tag, when an HTTP call or a connection
 * attempt fails, and appends the exception's text. The other hooks pass straight through to the
 * superclass.
 */
package app.network.json

import android.util.Log
import tf.p_2
import tf.z_2
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy

class OkHttpEventLogger(@JvmField val delegate: JsonHttpClient) : p_2() {

  override fun T(call: tf.e, ioe: IOException) {
    Log.e(JsonHttpClient.logger.tag, "okhttp callFailed " + ioe.toString())
  }

  override fun V(
    call: xf.e,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    protocol: z_2?,
  ) {
    super.V(call, inetSocketAddress, proxy, protocol)
  }

  override fun W(
    call: xf.e,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    ioe: IOException,
  ) {
    Log.e(JsonHttpClient.logger.tag, "okhttp connectFailed " + ioe.toString())
    // Logging comes before the superclass call, so the message is written even if that call
    // throws.
    super.W(call, inetSocketAddress, proxy, ioe)
  }

  override fun X(call: xf.e, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
    super.X(call, inetSocketAddress, proxy)
  }
}
