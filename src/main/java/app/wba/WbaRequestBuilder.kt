package app.wba

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler
import app.wba.ScorePredictionApi

/** The poll results of the poll and prediction backend (ScorePredictionApi) at the apiHost setting (AppEnvironment). */
open class WbaRequestBuilder(context: Context) : BaseApiService(context, AppEnvironment.apiHost(context)) {

    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(ScorePredictionApi::class.java)
}
