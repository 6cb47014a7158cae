package app.feeds

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import storage.CartStorage

class ScorePredictionSaveFunction
    // save any models that are passed in.
    (val emitter : ObservableEmitter<ScorePredictionData>, val mRepositoryReference: ScorePredictionRepository, val userId: String) : Function1<Any?, Unit> {

    // A null payload emits nothing, but the emitter is still completed.
    override fun invoke(p1: Any?) {
        // get the data returned from backend
        val scorePredictionData = p1 as ScorePredictionData?
        // save it
        if (scorePredictionData != null) {
            var uid = scorePredictionData.uid
            if (uid != null) {
                // handle guest registrations
                val context = mRepositoryReference.context

                // A guest uid is stored as user_uuid before any override below, so it is kept even
                // when userId replaces it.
                if (uid.contains("guest")) {
                    CartStorage.save(context, "user_uuid", uid)
                }

                // A non-empty userId wins over the backend uid; a null uid takes userId.
                if (userId.isNotEmpty()) {
                    uid = userId
                }
            } else {
                uid = userId
            }

            scorePredictionData.user_id = uid

            // This runs after user_id is final, so it sees the overridden value.
            scorePredictionData.initMatch_id_user_id()

            // This runs on a new thread, so onNext does not wait for it to finish.
            val r = Thread { mRepositoryReference.database.scorePredictionDao().insert(scorePredictionData) }

            r.start()

            // send it down the chain
            emitter.onNext(scorePredictionData)
        }

        emitter.onComplete()
    }
}
