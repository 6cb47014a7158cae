/*
 * Holds the state of one lineup prediction (the match, the user id, the submitted flag and the
 * prediction data) and publishes derived values through CartSubject streams that a view can
 * observe. Setting a prediction or calling updateState pushes the lineup size into lineupSizeData.
 * The subscription made in init then runs refreshCanSubmit on the main thread, so canSubmitData
 * follows every size update. setMatch starts checkMatchStatus, which runs sources built from
 * CompletedMatchStatusConsumer and SubscriptionTask and reports true if either emits true.
 * getLineupPlayerItems loads team items from PlayerRepository, orders them by the outcome lineup
 * or else the predicted lineup, and marks each against the prediction.
 */
package app.feed3

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.session.AuthSession
import storage.CartStorage
import subjects.CartSubject
import app.feeds.LineupPredictionRepository
import app.cache.PlayerRepository
import app.teamlist.ListItem2
import mainthread.MainScheduler
import callbacks.Callbacks
import app.rx.ConsumerObserver
import app.disposable.DisposableBag
import io.reactivex.disposables.Disposable as DisposableHandle
import app.rx.IterableObservable
import oc.b_2 as MaybeConsumerObserver
import pc.k_2 as MaybeFromObservable
import app.rx.functions.RxFunctions
import app.scheduling.Schedulers
import io.reactivex.l_2
import io.reactivex.p_2
import kotlin.jvm.internal.Ref.BooleanRef
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPresenter(val context: Context) {
    val sessionManager = run {
        // Shared instance, created on first use
        if (AuthSession.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        AuthSession.instance
    }
    /**
     * Holds the observer of the latest getLineupPlayerItems call; each call clears it before
     * adding its own.
     */
    private val disposables = DisposableBag()
    @set:JvmName("assignMatch") var match: Match? = null
    var userId = ""
    var isSubmitted = false
    @set:JvmName("assignLineupPrediction") var lineupPrediction: LineupPredictionData? = null
    /**
     * Receives the 0 to 3 code computed by updateState.
     */
    val stateData: CartSubject<Int> = CartSubject()
    /**
     * Carries 0 when a user id is set and the lineup has exactly 11 ids, otherwise 1.
     */
    val canSubmitData: CartSubject<Int> = CartSubject()
    val lineupSizeData: CartSubject<Int> = CartSubject()
    val statusData: CartSubject<Int> = CartSubject()
    val userIdData: CartSubject<String> = CartSubject()
    val predictionRepository = run {
        if (LineupPredictionRepository.instance == null) {
            // Same double-checked creation as sessionManager, so at most one repository is built
            // even under concurrent first use.
            synchronized(LineupPredictionRepository::class.java) {
                if (LineupPredictionRepository.instance == null) {
                    LineupPredictionRepository.instance = LineupPredictionRepository(context)
                }
            }
        }
        LineupPredictionRepository.instance
    }


    init {
        // Every size emission runs IntegerUpdateHandler on the main thread, which recomputes
        // canSubmitData; updateState and setLineupPrediction rely on this to keep it current.
        lineupSizeData.p(Schedulers.c)
                .l(MainScheduler.mainThread())
                .c(ConsumerObserver(IntegerUpdateHandler(this),
                        IgnoreErrorFunction, RxFunctions.emptyAction))
        userIdData.p(Schedulers.c)
                .l(MainScheduler.mainThread())
                .c(ConsumerObserver(UserIdUpdateHandler(this),
                        IgnoreErrorHandler3, RxFunctions.emptyAction))

    }

    fun refreshCanSubmit() {
        // Example: userId "" gives 1; userId set with a 10-id lineup gives 1; the same with 11 ids
        // gives 0.
        val c = if (userId.isNotEmpty()) {
            val lineup = lineupPrediction?.prediction?.lineup
            if (lineup == null || lineup.size != 11) 1 else 0
        } else {
            1
        }
        canSubmitData.b(c);
    }

    /**
     * Returns a fresh subject that later receives one Boolean, the OR of both sources' results,
     * and then completes.
     */
    fun checkMatchStatus(match: Match?): CartSubject<Boolean> {
        val result = CartSubject<Boolean>()
        val observables = ArrayList<l_2<Boolean>>(0)
        observables.clear()
        val date = Callbacks(CompletedMatchStatusConsumer(match, this))
        date.p(Schedulers.c)
                .l(Schedulers.b)
        observables.add(date)
        val matchId = match?.matchInfo?.legacyId
        val context = context
        var userId = CartStorage.getString(context, "user_id")
        var userUUID = CartStorage.getString(context, "user_uuid")
        // Prefer the user id, fall back to the stored uuid
        if (userId == "none_1@") {
            // When both stored values are the sentinel, the id becomes empty and the stored uuid
            // is overwritten with "", so later calls read an empty uuid.
            if (userUUID == "none_1@") {
                userId = ""
                CartStorage.putString(context, "user_uuid", "")
                userUUID = userId
            }
        } else {
            userUUID = userId
        }
        // userUUID is passed twice; it holds the stored user id whenever that id is not the
        // sentinel.
        val prediction = Callbacks(SubscriptionTask(matchId, userUUID, this, userUUID, match) as io.reactivex.ObservableOnSubscribe<Boolean>)
        prediction.p(Schedulers.c)
                .l(Schedulers.b)
        observables.add(prediction)
        // Shared flag that AggregateObserver ORs each emitted value into.
        val isSubscribed = BooleanRef()
        IterableObservable(observables)
                .i({ it }, true)
                .p(Schedulers.c)
                .l(Schedulers.b)
                .c(AggregateObserver(isSubscribed, result))
        // Returned before any source finishes; observers get the value only when AggregateObserver
        // completes.
        return result
    }

    fun containsPlayer(playerId: Long): Boolean {
        val lineup = lineupPrediction?.prediction?.lineup
        // False when there is no prediction or no lineup.
        return lineup?.contains(playerId)?:false
    }

    @SuppressLint("CheckResult")
    fun getLineupPlayerItems(): CartSubject<List<ListItem2>> {
        disposables.clear()
        val result = CartSubject<List<ListItem2>>()
        val predicted = lineupPrediction?.prediction?.lineup
        val scored = lineupPrediction?.outcome?.lineup
        val observable = PlayerRepository.getInstance(context)!!
                .getTeamItems("713")
                .p(Schedulers.c)
        val maybe = MaybeFromObservable(observable)
                .d(Schedulers.c)
        val observer = MaybeConsumerObserver<List<ListItem2>>({
                    val newList = (it as List<ListItem2>)
                    Log.d("aaa", "getLineupPlayerItems  item_teamtab_items size ${newList.size}  match_id: ${match?.matchInfo?.legacyId} ")
                    // Each item kept here is cast to PlayerItem below, so any item with viewType 5
                    // must be a PlayerItem or the cast throws.
                    val teamList = newList.filter { item -> item.viewType() == 5 }

                    // Orders by the outcome lineup. Example: scored [7, 3] with team ids 3, 7, 9
                    // gives [7, 3]. Ids missing from the team are skipped, and a team id listed
                    // twice appears twice.
                    var result2 = if (scored != null && scored.isNotEmpty()) {
                        val teamSortedList = ArrayList<ListItem2>()
                        for (scoredPlayerId in scored) {
                            val playerItem = ArrayList<ListItem2>()
                            for (item in teamList) {
                                val playerId = (item as ListItem2.PlayerItem).person?.fieldCcLegacyId?.toLong()
                                if (scoredPlayerId == playerId) playerItem.add(item)
                            }
                            teamSortedList.addAll(playerItem)
                        }
                        // With predicted [3], player 7 gets predictionState 2 and player 3 gets 1;
                        // players without an id keep their state.
                        if (predicted!=null && predicted.isNotEmpty()) {
                            val sortedListSize = teamSortedList.size
                            for (num in 0 until sortedListSize) {
                                // 1 = player was predicted, 2 = player was not predicted
                                (teamSortedList[num] as ListItem2.PlayerItem).person?.fieldCcLegacyId?.let {
                                    val predictedFId = it.toLong()
                                    if(predicted.contains(predictedFId)) {
                                        (teamSortedList[num] as ListItem2.PlayerItem).predictionState=1
                                    }else{
                                        (teamSortedList[num] as ListItem2.PlayerItem).predictionState=2
                                    }
                                }
                            }
                        }
                        teamSortedList
                    } else if(predicted!=null && predicted.isNotEmpty()) {
                        val teamSortedList = ArrayList<ListItem2>()
                        for (scoredPlayerId in predicted) {
                            val playerItem = ArrayList<ListItem2>()
                            for (item in teamList) {
                                val playerId = (item as ListItem2.PlayerItem).person?.fieldCcLegacyId?.toLong()
                                if (scoredPlayerId == playerId) playerItem.add(item)
                            }
                            teamSortedList.addAll(playerItem)
                        }
                        teamSortedList
                    } else{
                        // With neither lineup, the whole loaded list is emitted unfiltered,
                        // including items whose viewType is not 5.
                        newList
                    }
                    result.b(result2)
                }, { e -> result.onError(e as Throwable) }, RxFunctions.emptyAction)
        maybe.a(observer)
        disposables.add(observer)
        return result
    }

    /**
     * A null match keeps the previous one and skips the status check, but statusData still
     * receives 0.
     */
    fun setMatch(match: Match?) {
        if (match != null) {
            this.match = match
            checkMatchStatus(match)
                    .p(Schedulers.c)
                    .l(Schedulers.b)
                    .n()
        }
        statusData.b(0)

    }
    /**
     * Example: a prediction with isSubmitted true and no outcome gives 3; any outcome gives 2; no
     * prediction but submitted gives 1; neither gives 0.
     */
    fun updateState() {
        val state: Int
        val hasSubmission = lineupPrediction != null
        val hasOutcome = lineupPrediction?.outcome != null
        if (hasSubmission && isSubmitted && !hasOutcome) {
            state = 3
        } else if ((hasSubmission && !isSubmitted) || hasOutcome) {
            state = 2
        } else if (!hasSubmission && isSubmitted) {
            state = 1
        } else {
            state = 0
        }
        stateData.b(state);
        // This emission reaches refreshCanSubmit through the init subscription.
        lineupPrediction?.prediction?.lineup?.size?.let {
            lineupSizeData.b(it)
        }
    }

    /**
     * Null is ignored, so the previous prediction stays.
     */
    fun setLineupPrediction(lineupPrediction: LineupPredictionData?) {
        if (lineupPrediction != null) {
            this.lineupPrediction = lineupPrediction
            lineupPrediction.prediction?.lineup?.size?.let {
                lineupSizeData.b(it)
            }
        }
    }
    interface LineupListener {
        fun onPrediction(prediction: LineupPredictionData?)
        fun onComplete()
        fun onError()
    }
    /**
     * Collects Boolean results from several sources and emits their OR once on completion.
     */
    class AggregateObserver(private val isSuccess: BooleanRef, private val result: CartSubject<Boolean>) : p_2<Boolean?> {
        override fun a(disposable: DisposableHandle) {
            // Resets the flag on subscription so that the result depends only on values from this
            // run.
            isSuccess.element = false
        }
        override fun b(t: Boolean?) {
            // Once any source emits true, the flag stays true.
            isSuccess.element = isSuccess.element || t!!
        }
        override fun onComplete() {
            result.b(isSuccess.element)
            result.onComplete()
        }
        override fun onError(e: Throwable) {
            // Errors are forwarded only when the subject has observers.
            if(result.hasObservers()) result.onError(e)
        }
    }

    object IgnoreErrorHandler : (Any?) -> Unit {
        override fun invoke(p1: Any?) {}
    }
}
