package videolist

import android.util.Log
import de.galvovio.west_ham_united.ui.video.VideoPlayListActivity
import functions.ConsumerCallback

/**
 * Logs a failed load of the play list's section; the list keeps the rows it had.
 */
class ActivitySelector(private val activity: VideoPlayListActivity) : ConsumerCallback<Throwable> {
    override fun accept(error: Throwable) {
        Log.e(activity.javaClass.simpleName, "Loading the videos failed", error)
    }
}
