/*
 * Gives callers lineup predictions from the local WbaDatabase and from the backend through a
 * CartSubject they can watch. Each load method builds a list with the database query first and a
 * Callbacks wrapping a backend worker second. It hands that list to io.reactivex.l_2.f and passes
 * in an observer that relays items, errors and completion into the returned CartSubject.
 * Single-match loads use LineupPredictionSubscriber and list loads use LineupPredictionLoad.
 * Submissions wrap LineupPredictionPost in a Callbacks that goes back to the caller without an
 * observer attached.
 */
package app.feeds

import android.annotation.SuppressLint
import android.content.Context
import app.cache.PredictionCache
import app.net.ResponseHandler
import callbacks.Callbacks
import de.galvovio.awesthamlib.wba_database.WbaDatabase
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import subjects.CartSubject

class LineupPredictionRepository(context : Context) : PredictionCache(context) {

    /**
     * Fetched per repository instance from WbaDatabase.getInstance(context); every DAO query in
     * this class goes through it.
     */
    val database: WbaDatabase = WbaDatabase.getInstance(context)

    companion object {
        var instance : LineupPredictionRepository? = null
    }

    @SuppressLint("CheckResult")
    fun getCachedLineupPrediction(match_id: String, userId: String?): Observable<LineupPredictionData> {
        // Queries the row for this match and user and applies the same td.a_2 values the backend
        // Callbacks receive; userId may be null and goes to the DAO as is.
        return database.lineupPredictionDao().getLineupPrediction(match_id, userId)
            .f(td.a_2.c)
            .d(td.a_2.b)
            .toObservable() as Observable<LineupPredictionData>
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    @Synchronized
    @SuppressLint("CheckResult")
    fun loadLineupPrediction( match_id : String, user_id: String, seasonId: String?, competitionId: String?): CartSubject<LineupPredictionData> {
        // A new subject per call; LineupPredictionObserver relays into it whatever the source list
        // produces.
        val result = CartSubject<LineupPredictionData>()

        // create an observable sequence of the cache followed by a callback to the backend.
        val observables: MutableList<Observable<LineupPredictionData>> = ArrayList(0)
        observables.clear()

        observables.add(getCachedLineupPrediction(match_id, user_id))

        // Appending match_id gives one cache id per match, so match 42 uses cacheKey followed by
        // 42; the user is not part of the id.
        val cacheId = cacheKey + match_id

        // The worker gets every request parameter plus this repository; seasonId and competitionId
        // may be null.
        val lineupPredictionFunction = LineupPredictionSubscriber(this, cacheId, competitionId, match_id, seasonId, user_id)

        val oBackEnd = Callbacks(lineupPredictionFunction)

        // Receives the same td.a_2 values as the database query, applied through p and l.
        oBackEnd.p(td.a_2.c).l(td.a_2.b)

        observables.add(oBackEnd)

        // subscribe to the cache and then the backend
        io.reactivex.l_2.f<LineupPredictionData>(observables).c(LineupPredictionObserver(result)) // add the handler
        return result
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    @Synchronized
    @SuppressLint("CheckResult")
    fun loadLineupPredictionList( user_id: String, matchId: String?, seasonId: String?): CartSubject<List<LineupPredictionData>> {
        val result = CartSubject<List<LineupPredictionData>>()

        // create an observable sequence of the cache followed by a callback to the backend.
        val observables: MutableList<Observable<List<LineupPredictionData>>> = ArrayList(0)
        observables.clear()

        // Lists every stored prediction for user_id alone; matchId and seasonId reach only the
        // backend worker.
        observables.add(database.lineupPredictionDao().getLineupPredictions(user_id)
            .f(td.a_2.c)
            .d(td.a_2.b)
            .toObservable() as Observable<List<LineupPredictionData>>)

        // Unlike the single load, this id includes neither user nor match, so every list load
        // shares listCacheKey.
        val cacheId = listCacheKey

        val lineupPredictionListFunction = LineupPredictionLoad(this, cacheId, seasonId, matchId, user_id)

        val oBackEnd = Callbacks(lineupPredictionListFunction)

        oBackEnd.p(td.a_2.c).l(td.a_2.b)

        observables.add(oBackEnd)

        // subscribe to the cache and then the backend
        io.reactivex.l_2.f<List<LineupPredictionData>>(observables).c(LineupPredictionListObserver(result)) // add the handler
        return result
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    @SuppressLint("CheckResult")
    fun submitLineupPrediction(match_id : String, user_id : String, seasonId : String?, competitionId : String?, lineup : List<String>, formation : String, request : ResponseHandler?): Callbacks<*>{
        val lineupPredictionPost = LineupPredictionPost(this, lineup, formation, request, competitionId, match_id, seasonId, user_id)
        val oBackEnd = Callbacks(lineupPredictionPost)

        oBackEnd.p(td.a_2.c).l(td.a_2.b)

        // Unlike the two load methods, this is not @Synchronized and attaches no observer; the
        // caller gets the configured Callbacks itself.
        return oBackEnd

    }

    //------------------------------------------------------------------------------------------------------------------------------------
    class LineupPredictionObserver(val cartSubject: CartSubject<LineupPredictionData>) : Observer<LineupPredictionData> {
        /**
         * The Disposable is not kept, so this observer cannot cancel the sources.
         */
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(lineupPredictionData: LineupPredictionData) {
            // hand the model down the chain by calling onNext on the CartSubject
            cartSubject.onNext(lineupPredictionData)
        }

        override fun onError(e: Throwable) {
            // If nobody watches the subject yet, the error is dropped, and since no completion
            // follows an error, the subject is left open.
            if (cartSubject.hasObservers()) {
                cartSubject.onError(e)
            }
        }

        override fun onComplete() {
            // Completion is forwarded unconditionally, unlike errors.
            cartSubject.onComplete()
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    class LineupPredictionListObserver(val cartSubject: CartSubject<List<LineupPredictionData>>) : Observer<List<LineupPredictionData>> {

        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(scorePredictionDataList: List<LineupPredictionData>) {
            // hand the model down the chain by calling onNext on the CartSubject
            cartSubject.onNext(scorePredictionDataList)
        }

        /**
         * Same rule as the single-item observer: errors are dropped while the subject has no
         * observers.
         */
        override fun onError(e: Throwable) {
            if (cartSubject.hasObservers()) {
                cartSubject.onError(e)
            }
        }

        override fun onComplete() {
            cartSubject.onComplete()
        }
    }
}
