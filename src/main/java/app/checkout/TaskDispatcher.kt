/*
 * Uses its kind number to act either as a consumer of values or as a source that pushes into an
 * emitter. As a consumer, kinds 0 to 16 pass the value to target as a one-argument function, and
 * any other kind refills a fixtures list fragment. As a source, kind 0 loads news categories, kind
 * 1 loads lineup predictions for the stored user, and any other kind emits a throttled "ok" for a
 * push store. target is cast to whatever the kind and role expect, so kind 0 needs a function in
 * accept but a BaseTeamLoader in subscribe, and a mismatch fails with ClassCastException when
 * called.
 */
package app.checkout

import androidx.recyclerview.widget.RecyclerView
import app.feed3.AuthTokenHandler
import app.feed3.BaseTeamLoader
import app.feed3.LineupErrorForwarder
import app.feed3.LineupPredictionListener
import app.feed3.ListCallbackForwarder
import app.feed3.MatchChatStore
import app.feed3.NewsErrorHandler
import app.feed3.NewsListUpdater
import de.galvovio.west_ham_united.ui.fixtures.FixturesListFragment
import adapter.ListItem
import io.reactivex.m_2
import io.reactivex.n_2
import functions.ConsumerCallback
import io.reactivex.schedulers.Schedulers
import push2.PushStore
import stats.labels.Defaults
import storage.CartStorage
import java.util.Calendar

class TaskDispatcher(val target: Any, val kind: Int) : ConsumerCallback<Any>, n_2<Any> {

    /**
     * Consumer side: the meaning of value depends on kind.
     */
    override fun accept(value: Any) {
        when (kind) {
            // These seventeen kinds all behave the same way, and the function's result is
            // discarded.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 -> {
                (target as Function1<Any, Any>).invoke(value)
            }
            else -> {
                // The fragment's adapter items are fully replaced and a full data change is
                // signalled before the controller's position is restored.
                val fragment = target as FixturesListFragment
                val list = value as List<Nothing>
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(list)
                fragment.adapter.notifyDataSetChanged()
                val pos = fragment.fixturesController.position
                fragment.selectedPosition = pos
                // selectedPosition is set even when it is NO_POSITION; only the scroll is skipped
                // in that case.
                if (pos != RecyclerView.NO_POSITION) {
                    fragment.recyclerView.scrollToPosition(pos)
                }
                // Both the bottom and top summary views are bound to the same current match.
                fragment.presenter.bindFixtureSummary(fragment.summaryBottomView, fragment.fixturesController.currentMatch)
                fragment.presenter.bindFixtureSummary(fragment.summaryTopView, fragment.fixturesController.currentMatch)
            }
        }
    }

    /**
     * Source side: kinds 0 and 1 hand the emitter to asynchronous callbacks and return before any
     * item arrives, while other kinds emit synchronously.
     */
    override fun subscribe(emitter: m_2<Any>) {
        when (kind) {
            // Categories load on io and are processed on computation; NewsListUpdater and
            // NewsErrorHandler share localList and the same cast emitter.
            0 -> {
                val loader = target as BaseTeamLoader
                val localList = ArrayList<ListItem>(0)
                loader.repository.getNewsCategories()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(NewsListUpdater(loader, emitter as pc.d_2.a_2<List<ListItem>>, localList), NewsErrorHandler(emitter as pc.d_2.a_2<List<ListItem>>, localList))
            }
            1 -> {
                val store = target as MatchChatStore
                val localList = ArrayList<ListItem>(0)
                val listener = LineupPredictionListener(localList, emitter as pc.d_2.a_2<List<ListItem>>, store)
                val context = store.context
                // When user_id equals "none_1@", user_uuid is used instead, unless it also equals
                // "none_1@"; in that case user_uuid is stored as empty and userId becomes empty.
                var userId = CartStorage.getString(context, "user_id")
                val userUuid = CartStorage.getString(context, "user_uuid")
                if (userId == "none_1@") {
                    if (userUuid != "none_1@") {
                        userId = userUuid
                    } else {
                        CartStorage.putString(context, "user_uuid", "")
                        userId = ""
                    }
                }
                // An empty id reports an error to the listener without making any request.
                if (userId.isEmpty()) {
                    listener.onError()
                } else {
                    // With an authenticated session a token is fetched first and store, userId and
                    // listener go to AuthTokenHandler; otherwise the list is requested directly
                    // with userId in both id arguments.
                    val authClient = store.authSession
                    if (authClient != null && authClient.isAuthenticated()) {
                        authClient.requestToken()
                                .subscribeOn(Schedulers.io())
                                .subscribe(AuthTokenHandler(store, userId, listener), LineupErrorForwarder(listener))
                    } else {
                        val userApi = store.lineupRepository
                        // With no authenticated session and no lineupRepository, no request is
                        // made and the emitter receives nothing.
                        if (userApi != null) {
                            userApi.loadLineupPredictionList(userId, userId, "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.computation())
                                    .subscribe(ListCallbackForwarder(listener), LineupErrorForwarder(listener))
                        }
                    }
                }
            }
            else -> {
                // Throttles per cache key: if the key was sent within the last 5 seconds, this
                // completes without a value; otherwise it records the current time and emits "ok".
                // Example: last sent at t=0s, a call at 4s sees 5s ≥ now and completes empty,
                // while a call at 6s emits.
                val store = target as PushStore
                if (Defaults.isAllowed(store.preference)) {
                    val key = store.cacheKey
                    val now = Calendar.getInstance()
                    // 5 second time slice cache
                    var timeInMilliSeconds = Calendar.getInstance()
                    if (store.lastSent.containsKey(key)) {
                        // Both the read and the write of lastSent hold store.lock.
                        synchronized(store.lock) {
                            timeInMilliSeconds.timeInMillis = store.lastSent[key]!!
                        }
                        timeInMilliSeconds.add(Calendar.SECOND, 5)
                        // Equal times count as recent, so a call exactly 5 seconds later still
                        // completes empty.
                        if (timeInMilliSeconds.compareTo(now) >= 0) {
                            emitter.onComplete()
                            return
                        }
                    }
                    val time = Calendar.getInstance().timeInMillis
                    synchronized(store.lock) {
                        store.lastSent.put(key, time)
                    }
                    emitter.onNext("ok")
                    emitter.onComplete()
                    return
                }
                // When Defaults.isAllowed rejects the preference, an error with message "700" is
                // emitted, followed by onComplete.
                emitter.onError(Throwable("700"))
                emitter.onComplete()
            }
        }
    }
}
