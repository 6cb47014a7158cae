package app.auth

import android.content.Context
import app.bearer.BearerApi
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler

/** The video platform's session service for a signed-in user (BearerApi), at the host of UserAgentClient. */
class AuthRequestBuilder(context: Context) : BaseApiService(context, AppEnvironment.host(context, AppEnvironment.API_HOST_KEY, "https://media-cms.example/")) {

    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(BearerApi::class.java)
}
