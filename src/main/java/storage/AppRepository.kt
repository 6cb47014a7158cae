package storage

import android.content.Context
import app.content.AllowedContentSource
import app.environment.AppEnvironment
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequestFactory

/**
 * The Opta allowed-content repository that AppComponents refreshes: the feed host as its
 * endpoint and an OptaRequestFactory, with the outlet key as SettingsRepository sets it.
 */
class AppRepository(context: Context) : AllowedContentSource(context) {
    @JvmField val optaEndpoint: String? = AppEnvironment.feedHost(context)
    @JvmField val requestProvider: OptaRequestFactory? = OptaRequestFactory(context)
    @JvmField val requestParams: Map<String, String> = mapOf("outlet" to "YOUR_API_KEY")

    companion object {
        @JvmField var instance: AppRepository? = null
    }
}
