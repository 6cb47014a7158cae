/*
 * Hands BaseApiService a host that is read once, when the service is constructed; createService
 * then combines its Gson, HTTP client and base URL into a ContentApi proxy.
 */
package app.content

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler
import app.content.api.ContentApi

/** The match-list content API (ContentApi) at the feedHost setting (AppEnvironment). */
class ApiServices(context: Context) : BaseApiService(context, AppEnvironment.feedHost(context)) {

    /**
     * The response handler goes only to createClient, and the result is typed Any, so callers must
     * cast it to ContentApi.
     */
    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(ContentApi::class.java)
}
