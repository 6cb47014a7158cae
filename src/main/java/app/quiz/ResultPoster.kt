/*
 * Handles a network response by posting to the main looper, so a runnable built from the feed
 * event, the quiz fragment and the dialog reference runs on the UI thread.
 */
package app.quiz

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.net.ResponseHandler
import kotlin.jvm.internal.Ref
import tf.f0_2 as FeedEvent

class ResultPoster(val fragment: QuizFragment,
                   val dialogRef: Ref.ObjectRef<AlertDialog?>): ResponseHandler {

    override fun handle(feed: FeedEvent) {
        Handler(Looper.getMainLooper()).post(
				androidx.media3.common.util.e(feed, 7,
                        fragment,
                        dialogRef
                )
        )
    }
}
