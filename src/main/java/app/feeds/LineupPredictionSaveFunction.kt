package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import storage.CartStorage

class LineupPredictionSaveFunction
    // save any models that are passed in.
    (val emitter : ObservableEmitter<LineupPredictionData>, val mRepositoryReference: LineupPredictionRepository, val userId: String) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // get the data returned from backend
        val lineupPredictionData = p1 as LineupPredictionData?
        // save it
        if (lineupPredictionData != null) {
            // A null uid takes userId; a non-empty userId replaces any uid.
            var uid = lineupPredictionData.uid

            if (uid != null) {
                // handle guest registrations
                val context = mRepositoryReference.context

                // The guest uid is stored as user_uuid even when userId overrides it below.
                if (uid.contains("guest")) {
                    CartStorage.save(context, "user_uuid", uid)
                }

                if (userId.isNotEmpty()) {
                    uid = userId
                }
            } else {
                uid = userId
            }

            lineupPredictionData.user_id = uid

            // This is called only after user_id is set, so it uses the final value.
            lineupPredictionData.initMatch_id_user_id()

            // This work runs on a separate thread, so the model is emitted without waiting for it.
            val r = Thread { mRepositoryReference.database.lineupPredictionDao().insert(lineupPredictionData) }

            r.start()

            // send it down the chain
            emitter.onNext(lineupPredictionData)
        }

        // The emitter completes even when the payload was null and nothing was emitted.
        emitter.onComplete()
    }
}
