/*
 * createService builds an OptaRequest proxy from the base class's Gson, a client made with the
 * given response handler, and baseUrl. It is returned as Any, so callers must cast it.
 */
package app.feedauth

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest

/** The sports-data feed (OptaRequest) at the feedHost setting (AppEnvironment). */
class FeedAuthClient(context: Context) : BaseApiService(context, AppEnvironment.feedHost(context)) {

    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(OptaRequest::class.java)
}
