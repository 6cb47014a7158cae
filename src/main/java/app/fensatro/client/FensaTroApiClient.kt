/*
 * createService builds a FensaTroApi proxy from the base class's Gson, a client made with the
 * given response handler, and the apiHost baseUrl. It is returned as Any, so callers cast it.
 */
package app.fensatro.client

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler
import app.fensatro.api.FensaTroApi

/** The club content API (FensaTroApi) at the apiHost setting (AppEnvironment). */
class FensaTroApiClient(context: Context) : BaseApiService(context, AppEnvironment.apiHost(context)) {

    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(FensaTroApi::class.java)
}
