package base

import app.base.BaseApplication
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import w2.FixtureIndex

/**
 * The image requests' interceptor while a token and a user id are stored: as the API clients'
 * AuthInterceptor does with its credentials, it adds the User-Agent and the basic credentials of
 * the user id and token (without "Basic ") as X-Dev-Orchestrator-Authorization.
 */
class CredentialsInterceptor(private val application: BaseApplication) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val credentials = Credentials.basic(application.uid.orEmpty(), application.token.orEmpty()).replace("Basic ", "")
        val request = chain.request().newBuilder()
            .header("User-Agent", FixtureIndex(1).userAgent(application))
            .header("X-Dev-Orchestrator-Authorization", credentials)
            .build()
        return chain.proceed(request)
    }
}
