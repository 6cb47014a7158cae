/*
 * Builds the Retrofit SeasonApi service from the base class's Gson, client and base URL.
 */
package app.season

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler
import app.season.api.SeasonApi

/** The sports-data season stats (SeasonApi) at the feedHost setting (AppEnvironment). */
class SeasonApiBuilder(context: Context) : BaseApiService(context, AppEnvironment.feedHost(context)) {

    /**
     * The handler goes into the HTTP client; the result is typed Any, so callers cast it.
     */
    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(SeasonApi::class.java)
}
