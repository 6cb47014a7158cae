/*
 * Ties the polling work to the lifecycle events reported by ActivityLifecycleAdapter. On start, it
 * cancels any leftover live-score countdown and refreshes unless a load is active. It also fetches
 * polls, starts the throttler countdown, registers the match loader on EventBus, and starts two
 * 60-second refresh streams. On stop, it cancels both timers, unregisters from EventBus and clears
 * the stored disposables. The active and ticking flags are always changed under their owners'
 * lock.
 */
package de.galvovio.west_ham_united

import org.greenrobot.eventbus.EventBus as MessageBus
import io.reactivex.Observable
import stats.labels.AppComponents
import stats.labels.LiveScoreManager
import stats.labels.MatchDataLoader
import app.rx.AppSchedulers
import util.ActivityLifecycleAdapter
import androidx.core.view.v_2
import java.util.concurrent.TimeUnit

class WauLifecycleCallbacks(
    private val liveScoreManager: LiveScoreManager,
    private val matchDataLoader: MatchDataLoader,
    private val application: WauApplication
) : ActivityLifecycleAdapter.ActivityLifecycleListener {

    override fun onCreated() {

    }

    override fun onStarted() {

        with(liveScoreManager) {
            // A countdown that is still pending is cancelled and marks the manager inactive, so
            // the check below then triggers an update.
            countDownTimer?.let { countdown ->
                countdown.cancel()
                countDownTimer = null

                synchronized(lock) {
                    active = false
                }
            }

            // active is read under the same lock that writes it. An update starts only when no
            // load is in progress.
            val isLoading = synchronized(lock) {
                active
            }

            if(!isLoading) {
                updater.update()
            }
        }

        with(matchDataLoader) {
            val matchRepository = settings
            matchRepository.fetchPollsById()
            matchRepository.throttler.startCountdown(v_2(matchRepository, 0))

            // EventBus throws if an object registers twice, so registration happens only when it
            // is not already registered.
            if(!MessageBus.getDefault().isRegistered(this)) {
                MessageBus.getDefault().register(this)
            }
            
        }

        if (AppComponents.instance == null) {
            synchronized(AppComponents::class.java) {
                if (AppComponents.instance == null) {
                    AppComponents.instance = AppComponents(application)
                }
            }
        }

        AppComponents.instance?.run {
            // The interval emits 0 right away and then 1, 2, ... every 60 seconds on the
            // background scheduler. Each tick index is passed to refresher.
            val schedule = Observable.interval(0L, 60L, TimeUnit.SECONDS, AppSchedulers.background)

            // With delayErrors set to false, the first error from any inner source ends the whole
            // stream. The error handler then prints it, and no further ticks run.
            val refreshFeeds = schedule.flatMap({
                refresher(it) as io.reactivex.ObservableSource<Any>
            }, false)

            val feedsDisposable = refreshFeeds.subscribe({
            }, {
                it.printStackTrace()
            })

            val scheduleMeta = Observable.interval(0L, 60L, TimeUnit.SECONDS, AppSchedulers.background)

            val refreshMetas = scheduleMeta.flatMap({
                metaFeedRefresher(it) as io.reactivex.ObservableSource<Any>
            }, false)

            val metasDisposable = refreshMetas.subscribe({
            }, {
                it.printStackTrace()
            })

            // Both subscriptions are stored so that onStopped can stop them.
            disposables.addAll(feedsDisposable, metasDisposable)
        }
    }

    override fun onStopped() {
        with(liveScoreManager) {
            countDownTimer?.let { countdown ->
                countdown.cancel()
                countDownTimer = null

                synchronized(lock) {
                    active = false
                }
            }
        }

        with(matchDataLoader) {
            with(settings.throttler) {
                timer?.let {
                    // ticking is cleared under the lock before the timer is cancelled and dropped.
                    synchronized(lock) {
                        ticking = false
                    }

                    it.cancel()
                    timer = null
                }
            }

            if(MessageBus.getDefault().isRegistered(this)) {
                MessageBus.getDefault().unregister(this)
            }
        }

        // AppComponents is created here too, so that the disposables can be cleared even if
        // onStarted never ran.
        if (AppComponents.instance == null) {
            synchronized(AppComponents::class.java) {
                if (AppComponents.instance == null) {
                    AppComponents.instance = AppComponents(application)
                }
            }
        }

        AppComponents.instance?.run {
            disposables.f()
        }

    }
}
