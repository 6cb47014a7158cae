/*
 * Holds the score-prediction state for one match and loads the user's saved prediction.
 * Construction lazily creates the shared ScorePredictionRepository and AuthSession instances.
 * loadPrediction builds two observables, combines their boolean results through PredictionObserver
 * into one saved flag, and returns a fresh subject that receives it. updateState turns the
 * presence of a prediction and the wasSaved flag into a numeric code pushed to the state subject.
 */
package app.feed3

import android.content.Context
import app.session.AuthSession
import app.feeds.ScorePredictionRepository
import storage.CartStorage
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import pc.d_2 as ObservableCreate
import app.rx.IterableObservable as ObservableFromIterable
import td.a_2 as Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class MatchPredictor(val context: Context) {
    var match: Match? = null
    var prediction: ScorePredictionData? = null
    /**
     * Carries the outcome code from updateState. Being a BehaviorSubject, it replays the latest
     * code to each new subscriber.
     */
    val state: BehaviorSubject<Int>

    @JvmField
    var wasSaved: Boolean

    val predictionStore: AuthSession?
    val store: ScorePredictionRepository?

    interface PredictionCallback {
        fun onSuccess()
        fun onError()
    }

    /**
     * ORs every received value into the shared flag. On completion it emits the combined result
     * once and completes the subject. For example, values false, true, false yield true.
     */
    class PredictionObserver(private val flag: Ref.BooleanRef?, private val callback: BehaviorSubject<Boolean>?) : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
            // The reset on subscribe means the flag reflects only the values seen by this
            // subscription.
            flag!!.element = false
        }

        override fun onError(e: Throwable) {
            // Errors reach the subject only while it has observers. Otherwise the subject is left
            // open and the error is dropped.
            if (callback!!.hasObservers()) {
                callback.onError(e)
            }
        }

        override fun onComplete() {
            val saved = flag!!.element
            callback!!.onNext(saved)
            callback.onComplete()
        }

        public override fun onNext(value: Boolean) {
            flag!!.element = flag.element || value
        }
    }

    init {
        wasSaved = false
        // Double-checked creation under the class lock, so concurrent constructors end up sharing
        // one repository instance.
        if (ScorePredictionRepository.instance == null) {
            synchronized(ScorePredictionRepository::class.java) {
                if (ScorePredictionRepository.instance == null) {
                    ScorePredictionRepository.instance = ScorePredictionRepository(context)
                }
            }
        }
        store = ScorePredictionRepository.instance
        // Same double-checked pattern for the shared session instance.
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        predictionStore = AuthSession.instance
        state = BehaviorSubject.create()
    }

    fun loadPrediction(match2: Match?): BehaviorSubject<Boolean> {
        val callback = BehaviorSubject.create<Boolean>()
        val disposables = ArrayList<Observable<Boolean>>(0)
        disposables.clear()
        val l = ObservableCreate<Boolean>(androidx.media3.exoplayer.analytics.n0_2(1, match2 as Any?, this) as io.reactivex.ObservableOnSubscribe<Boolean>)
        l.p(Schedulers.c).l(Schedulers.b)
        disposables.add(l)
        // This is null when the match or its match info is missing.
        val match_id = match2?.matchInfo?.legacyId
        val storage = CartStorage
        val context2 = context
        var user_id = storage.getString(context2, "user_id")
        var user_uuid = storage.getString(context2, "user_uuid")
        // A signed-in user id wins; with neither id set the stored uuid is reset
        if ("none_1@" == user_id) {
            if ("none_1@" == user_uuid) {
                // When both stored values are the placeholder, an empty string becomes the id and
                // is also written back as the uuid.
                user_id = ""
                storage.putString(context2, "user_uuid", "")
                user_uuid = user_id
            }
        } else {
            user_uuid = user_id
        }
        val x4 = ScorePredictionSubscriber(match_id, user_uuid, this, user_uuid, match2)
        val l2 = ObservableCreate<Boolean>(x4 as io.reactivex.ObservableOnSubscribe<Boolean>)
        l2.p(Schedulers.c).l(Schedulers.b)
        disposables.add(l2)
        // Starts false and is shared by the observer's callbacks, which accumulate the saved
        // result into it.
        val isSaved = Ref.BooleanRef()
        ObservableFromIterable(disposables).i({ it }, true).p(Schedulers.c).l(Schedulers.b).c(PredictionObserver(isSaved, callback))
        return callback
    }

    /**
     * Example codes: prediction present and wasSaved true gives 3, present and not saved gives 2,
     * absent and not saved gives 0, and absent but saved gives 1.
     */
    fun updateState() {
        var checkSave = false
        if (prediction != null) {
            checkSave = true
        }
        var outcome = 0
        prediction?.outcome
        if (checkSave && wasSaved) {
            outcome = 3
        } else if (checkSave && !wasSaved) {
            outcome = 2
        } else if (checkSave || !wasSaved) {
            outcome = 0
        } else {
            outcome = 1
        }
        state.onNext(outcome)
    }
}
