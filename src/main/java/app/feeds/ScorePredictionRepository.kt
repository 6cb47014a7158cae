/*
 * Serves a user's match score predictions from the local WbaDatabase and from network loads, and
 * sends new predictions. Each load method builds a two-element list. Index 0 holds a DAO read, and
 * index 1 holds an observable created by pc.d_2 from an ObservableOnSubscribe task. The list is
 * handed to io.reactivex.l_2.f, and an observer copies every value, completion or error into a
 * ud.a_2 subject that is returned to the caller. Submission wraps ScorePredictionPost in pc.d_2 in
 * the same way and returns that object.
 */
package app.feeds

import android.annotation.SuppressLint
import android.content.Context
import app.cache.ScorePredictionCache as BaseContentRepository
import app.feed3.SubscriptionTask
import app.net.ResponseHandler
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import io.reactivex.Observable
import io.reactivex.Observer
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionRepository(context: Context) : BaseContentRepository(context) {
    companion object {
        @JvmField
        var instance: ScorePredictionRepository? = null
    }

    /**
     * Obtained once per repository. ScorePredictionListSuccessHandler writes its lists through
     * this same instance's scorePredictionDao.
     */
    val database: WbaDatabase = WbaDatabase.getInstance(context)

    @SuppressLint("CheckResult")
    fun observeScorePrediction(matchId: String, userId: String?): Observable<ScorePredictionData> {
        return(database.scorePredictionDao().loadByMatchAndUser(matchId, userId)
            .f(td.a_2.c)
            .d(td.a_2.b)
            .g())
    }

    @SuppressLint("CheckResult")
    @Synchronized
    fun loadScorePrediction(matchId: String, userId: String, predictionId: String?, homeTeamId: String?): ud.a_2<ScorePredictionData> {
        val subject = ud.a_2<ScorePredictionData>()
        val observableList = ArrayList<Observable<ScorePredictionData>>()
        observableList.clear()
        // Added first, so the stored value sits ahead of the network load in the list given to
        // io.reactivex.l_2.f.
        observableList.add(observeScorePrediction(matchId, userId))
        // The base-class cacheKey is passed to ScorePredictionLoad as its contentId.
        val contentId = cacheKey
        val loadObservable = pc.d_2<ScorePredictionData>(
            ScorePredictionLoad(
                this,
                contentId,
                homeTeamId,
                matchId,
                predictionId,
                userId
            )
        )
        loadObservable.p(td.a_2.c).l(td.a_2.b)
        observableList.add(loadObservable)
        val observer = ScorePredictionObserver(subject)
        // The subject is returned right after this call, so callers receive it before any value
        // may have arrived.
        io.reactivex.l_2.f<ScorePredictionData>(observableList).c(observer)
        return subject
    }

    /**
     * Bridges the combined stream into the subject. onSubscribe ignores the Disposable, so the
     * subscription cannot be cancelled through this observer.
     */
    class ScorePredictionObserver(private val subject: ud.a_2<ScorePredictionData>) : Observer<ScorePredictionData> {
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}

        override fun onNext(scorePredictionData: ScorePredictionData) {
            subject.b(scorePredictionData)
        }

        override fun onComplete() {
            subject.onComplete()
        }

        override fun onError(e: Throwable) {
            // The error reaches the subject only when subject.s() returns true, and otherwise it
            // is dropped.
            if (subject.s()) {
                subject.onError(e)
            }
        }
    }

    @SuppressLint("CheckResult")
    @Synchronized
    fun loadScorePredictionList(userId: String, seasonId: String?, sport: String?): ud.a_2<List<ScorePredictionData>> {
        val subject = ud.a_2<List<ScorePredictionData>>()
        val observableList = ArrayList<Observable<List<ScorePredictionData>>>()
        observableList.clear()
        // Reads every stored prediction for userId, regardless of season or sport.
        val observable = database.scorePredictionDao().getScorePredictions(userId).f(td.a_2.c).d(td.a_2.b).g()
        observableList.add(observable)
        val listCacheKey = this.listCacheKey
        val loadObservable = pc.d_2<List<ScorePredictionData>>(
            SubscriptionTask(
                this,
                listCacheKey,
                sport!!,
                seasonId!!,
                userId
            ) as io.reactivex.ObservableOnSubscribe<List<ScorePredictionData>>
        )
        loadObservable.p(td.a_2.c).l(td.a_2.b)
        observableList.add(loadObservable)
        val observer = ScorePredictionListObserver(subject)
        io.reactivex.l_2.f<List<ScorePredictionData>>(observableList).c(observer)
        return subject
    }

    /**
     * Behaves like ScorePredictionObserver but carries whole lists, so each onNext replaces the
     * list a subject reader sees.
     */
    class ScorePredictionListObserver(private val subject: ud.a_2<List<ScorePredictionData>>) : Observer<List<ScorePredictionData>> {
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}

        override fun onNext(scorePredictionDataList: List<ScorePredictionData>) {
            subject.b(scorePredictionDataList)
        }

        override fun onComplete() {
            subject.onComplete()
        }

        override fun onError(e: Throwable) {
            // As in the single-item observer, an error is forwarded only when subject.s() returns
            // true.
            if (subject.s()) {
                subject.onError(e)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun submitScorePrediction(matchId: String, userId: String, leagueId: String?, competitionId: String?,
                              homeScore: Int, awayScore: Int, winner: String, handler: ResponseHandler?): pc.d_2<*> {
        val post = pc.d_2(
            ScorePredictionPost(
                this,
                homeScore,
                awayScore,
                winner,
                handler,
                competitionId,
                matchId,
                leagueId,
                userId
            )
        )
        post.p(td.a_2.c).l(td.a_2.b)
        return post
    }
}
