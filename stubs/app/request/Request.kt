// Stand-in for Youbora's Request (NPAW plugin library, not served by Maven Central): one analytics
// call to host + path. send() posts the params (and body, where set) as JSON and gives the status.
// Members: Request(host, path), params, path, viewId, body, send().
package app.request

import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL

open class Request(val host: String, val path: String) {
    var params: MutableMap<String, Any?> = HashMap()
    var viewId: String? = null
    var body: String? = null

    fun send(): Int {
        val connection = URL(host + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        val json = HashMap<String, Any?>(params)
        if (body != null) json["body"] = body
        connection.outputStream.use { it.write(Gson().toJson(json).toByteArray()) }
        return connection.responseCode.also { connection.disconnect() }
    }
}
