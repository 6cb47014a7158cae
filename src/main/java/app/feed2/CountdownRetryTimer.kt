/*
 * Keeps polls refreshed on a repeating CountDownTimer. Each finish casts the callback to v_2,
 * fetches polls through its PollRepository, clears ticking and starts the countdown again.
 */
package app.feed2

import android.os.CountDownTimer
import androidx.core.view.v_2
import app.feeds.PollRepository

/**
 * Repeating countdown that triggers a poll refresh each time it finishes.
 */
class CountdownRetryTimer(
    @JvmField val durationMillis: Long?
) {

    @JvmField
    var timer: CountDownTimer? = null

    @JvmField
    var ticking = false

    @JvmField
    val lock = Any()

    interface RefreshCallback

    fun startCountdown(stats: RefreshCallback?) {
        if (synchronized(lock) { ticking })
            return

        // Throws if durationMillis is null; every three-second tick marks the timer running, so a
        // repeat startCountdown call returns early.
        timer = object : CountDownTimer(durationMillis!!, 3000L) {

            override fun onTick(stats: Long) {
                synchronized(lock) { ticking = true }
            }

            override fun onFinish() {
                stats?.let { ((it as v_2).b as PollRepository).fetchPollsById() }
                synchronized(lock) { ticking = false }
                this@CountdownRetryTimer.startCountdown(stats)
            }

        }.start()
    }
}
