// Stand-in for Youbora's adapter chronos (NPAW plugin library, which no registry here serves): one
// stopwatch per measured span of a view (join, play, pause, buffer, ad, ad pause).
package ads.adapter

class Timers {
    val joinTimer = Timer()
    val playTimer = Timer()
    val pauseTimer = Timer()
    val bufferTimer = Timer()
    val adTimer = Timer()
    val adPauseTimer = Timer()

    /** A stopwatch: elapsed(stop) is the time since start() until stop(), or until now while running. */
    class Timer {
        private var startTime: Long? = null
        private var stopTime: Long? = null

        fun start() {
            startTime = System.currentTimeMillis()
            stopTime = null
        }

        fun stop(): Long {
            stopTime = System.currentTimeMillis()
            return elapsed(false)
        }

        fun elapsed(stop: Boolean): Long {
            val started = startTime ?: return -1L
            if (stop) stopTime = System.currentTimeMillis()
            return (stopTime ?: System.currentTimeMillis()) - started
        }

        fun reset() {
            startTime = null
            stopTime = null
        }
    }
}
