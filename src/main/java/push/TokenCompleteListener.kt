package push

import app.emit.CreateSource
import app.support.BinaryWriter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands the Firebase messaging token to the registration stream (app.feed3.TaskDispatcher, kind
 * 2): the token and the end on success, the failure otherwise.
 */
class TokenCompleteListener(
    val writer: BinaryWriter,
    private val emitter: CreateSource.SourceEmitter<Any?>
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            emitter.onNext(task.result)
            emitter.onComplete()
        } else {
            emitter.onError(task.exception ?: Exception("no token"))
        }
    }
}
