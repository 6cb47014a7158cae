package app.services

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler
import app.fensatro.api.FensaTroApi

/** The club content API (FensaTroApi, which also serves PreferencesApi) at the apiHost setting (AppEnvironment). */
class ServiceStore(context: Context) : BaseApiService(context, AppEnvironment.apiHost(context)) {

    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(FensaTroApi::class.java)
}
