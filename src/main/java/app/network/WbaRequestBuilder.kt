package app.network

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler
import app.network.WbaApiRequest

/** The poll and prediction backend (WbaApiRequest) at the apiHost setting (AppEnvironment). */
open class WbaRequestBuilder(context: Context) : BaseApiService(context, AppEnvironment.apiHost(context)) {

    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(WbaApiRequest::class.java)
}
