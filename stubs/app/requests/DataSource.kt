// Stand-in for Youbora Infinity's communication (NPAW plugin library, which no registry here serves):
// it keeps the requests (service path and parameters) that would go to the Infinity service.
package app.requests

class DataSource {
    val sent = ArrayList<Pair<String, Map<String, String?>>>()

    fun sendRequest(service: String, params: Map<String, String?>) {
        sent.add(service to params)
    }
}
