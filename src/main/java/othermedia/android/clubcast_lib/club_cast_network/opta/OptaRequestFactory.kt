/*
 * Creates the OptaRequest service on a Retrofit client built from the base class's Gson, HTTP
 * client and baseUrl, with the host taken from AppEnvironment.feedHost.
 */
package othermedia.android.clubcast_lib.club_cast_network.opta

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler

/** The sports-data feed (OptaRequest) at the feedHost setting (AppEnvironment). */
class OptaRequestFactory(context: Context) : BaseApiService(context, AppEnvironment.feedHost(context)) {

    /**
     * The result is typed Any, but its runtime type is OptaRequest.
     */
    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(OptaRequest::class.java)
}
