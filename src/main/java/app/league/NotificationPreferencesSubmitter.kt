package app.league

import app.fensatro.api.PreferencesApi
import app.feed3.AppRepository
import app.rx.ConsumerObserver
import tf.g0_2 as ApiResponse
import io.reactivex.m_2
import app.network.NetworkUtils as NetworkChecker
import operators.OnSubscribeSource
import othermedia.android.clubcast_lib.fensatro_database.entities.notification.NotificationPreferences
import othermedia.android.clubcast_lib.fensatro_database.entities.notification.Preference
import storage.CartStorage
import rxschedulers.SchedulerProvider
import zd.ListOfSingle as ListFactory

/**
 * Sends all tags as a single preference, after checks on network, progress, flag, user store and
 * token.
 */
class NotificationPreferencesSubmitter(
    private val host: NewsService,
    private val tags: ArrayList<String>,
    private val emitter: m_2<ApiResponse>
) : (String?) -> Unit {
    override fun invoke(accessToken: String?) {



        // If no access, then fail
        if (!NetworkChecker.isConnected(host.context)) {
            // Connectivity is checked first, so offline fails even while another submission is in
            // progress.
            emitter.c(Throwable("No Network Access"))
            return
        }

        // Call only when
        // 1. we don't have an ongoing submitNotificationPreferences
        // 2. the flag is ok
        if (!host.tryAcquireDefault("submitNotificationPreferences") || !CartStorage.getValue(
                host.context,
                "is_notification_preferences_post_enabled"
            ).equals("ok")
        ) {
            // This path returns without any emitter call: the flag must be exactly "ok" and no
            // submission running.
            return
        }

        // Collect user info required to set notification preferences
        val subscription = (host as AppRepository).userStore

        // If no manager, then fail
        if (subscription == null) {
            emitter.c(Throwable("No accessToken"))
            return
        }

        // If no access token then fail
        if (accessToken == null) {
            // Checked after the user store, so a missing store is reported first with the same
            // message.
            emitter.c(Throwable("No accessToken"))
            return
        }

        // Make call to set notification preferences


        (subscription.store?.createService(null) as PreferencesApi).updatePreferences(
            accessToken,
            NotificationPreferences().also {
                // Every tag goes under the one preference keyed "app".
                it.preferences = ListFactory.of(Preference("app", tags))
            }
        ).also {
            // Make this call
            val request = it.p(SchedulerProvider.subscribeScheduler).l(SchedulerProvider.observeScheduler)
            // Keep track of the call
            OnSubscribeSource(request, HideLoadingAction(host))
                // Make the call and handle the reaction
                .c(
                    ConsumerObserver(
                        IndexedConsumer(0, HideLoadingEmitSuccess(host, emitter)),
                        IndexedConsumer(1, HideLoadingEmitError(host, emitter))
                    ) {
                        emitter.a()
                    })
        }
    }
}
