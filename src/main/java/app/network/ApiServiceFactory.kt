/*
 * Builds a NotificationApi client from a Gson instance, an HTTP client with an AuthInterceptor,
 * two 40-second timeouts and an extra BODY-level interceptor in Debug, all bound to baseUrl.
 */
package app.network

import app.environment.AppEnvironment
import android.content.Context
import w2.ServiceBase as ServiceFactory
import config.AppLogger
import config.LogLevel
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import p4.g_2
import push2.PushNotificationHandler
import tf.m_2
import tf.y_2
import tm.b0_2
import java.util.concurrent.TimeUnit

/**
 * api factory with basic auth
 */
class ApiServiceFactory(val context: Context) : ServiceFactory(2) {

    /**
     * The host comes from AppEnvironment under API_HOST_KEY, with the debug or release default
     * chosen by AppLogger.level.
     */
    val baseUrl: String = AppEnvironment.host(context, AppEnvironment.API_HOST_KEY, if (AppLogger.level == LogLevel.Debug) "https://api-dev.service.example/" else "https://api.service.example/")
    val authKey: String = ""
    val authSecret: String = ""

    fun createService(stats: PushNotificationHandler.Listener?): NotificationApi {

        val gsonBuilder = GsonBuilder()

        // Only fields marked with Gson's @Expose are read or written; all others are skipped in
        // both directions.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation()

        // A property named clubTag maps to the JSON key club_tag.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)

        val gson: Gson = gsonBuilder.create()

        val basicAuth = m_2.a(authKey, authSecret)

        val builder = y_2.a_2()

        builder.c.add(
            AuthInterceptor(
                this,
                basicAuth,
                stats
            )
        )

        builder.c(40L, TimeUnit.SECONDS)
        builder.a(40L, TimeUnit.SECONDS)

        if (AppLogger.level == LogLevel.Debug) {
            val httpLogger = hg.a_2()
            httpLogger.b = hg.a_2.a_3.BODY
            builder.c.add(httpLogger)
        }

        val client = y_2(builder)

        val retrofit = b0_2.b_2().apply {
            d.add(um.a_2.c(gson))
            d.add(gm.b_2())
            b(baseUrl)
            b = client
            a(g_2())
        }.c()

        // Each call builds a fresh Gson, client and service; nothing is cached between calls.
        return retrofit.b<NotificationApi>(NotificationApi::class.java)
    }
}
