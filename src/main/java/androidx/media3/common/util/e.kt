package androidx.media3.common.util

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.quiz.QuizFragment
import kotlin.jvm.internal.Ref
import tf.f0_2

/**
 * The app's own runnables that R8 merged under a media3 name, chosen by [kind]: 7 ends the quiz
 * submission form once the server answered (ResultPoster): a success closes the dialog, a failure
 * keeps it open and says so.
 */
class e(private val response: f0_2?, private val kind: Int, private val target: Any?, private val extra: Any?) : Runnable {

    override fun run() {
        if (kind == 7) {
            val fragment = target as QuizFragment
            @Suppress("UNCHECKED_CAST")
            val dialogRef = extra as Ref.ObjectRef<AlertDialog?>
            if (response != null && response.real.isSuccessful) {
                dialogRef.element?.dismiss()
            } else {
                fragment.context?.let { Toast.makeText(it, "Submission failed, please try again.", Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
