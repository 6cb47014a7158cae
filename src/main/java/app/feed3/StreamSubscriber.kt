/*
 * Starts one of three data sources on subscription, chosen by id. Id 0 fetches the match stats
 * feed and emits rows through a new MatchListCallback. Id 1 fetches stats through the holder's
 * source and emits via LineUpObserver. Any other id treats source as a coroutine context and
 * context as a Flow, then collects that flow into the emitter.
 */
package app.feed3

import app.feed3.BaseTeamLoader as FixtureSource
import app.feed3.LineUpMapper as SectionHolder
import adapter.ListItem
import callbacks.Callbacks
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import td.a_2 as Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class StreamSubscriber(private val id: Int, private val source: Any, private val context: Any?) : ObservableOnSubscribe<Any> {
    public override fun subscribe(emitter: ObservableEmitter<Any>) {
        if (id == 0) {
            val cache = source as FixtureSource?
            val id2 = context as String?
            cache!!.statsFeedCache!!.fetchStats(id2).subscribeOn(Schedulers.c).observeOn(Schedulers.b).subscribe(StatsLoadObserver(cache.statsRepository, MatchListCallback(ArrayList(0), id2!!, emitter as ObservableEmitter<List<ListItem>>), false))
        } else if (id == 1) {
            val holder = source as SectionHolder?
            val id3 = context as String?
            holder!!.source.fetchStats(id3).subscribeOn(Schedulers.c).observeOn(Schedulers.b).subscribe(LineUpObserver(holder, emitter as Callbacks.Emitter<Any>))
        } else {
            val coroutineContext = source as CoroutineContext
            @Suppress("UNCHECKED_CAST")
            val flow = context as Flow<Any>
            // Collects the flow into the emitter; disposing the emitter cancels the job
            val job = GlobalScope.launch(Dispatchers.Unconfined + coroutineContext, CoroutineStart.ATOMIC) {
                // Cancellation is rethrown so the coroutine ends normally. Other errors go to
                // tryOnError, which does not throw if the emitter is already disposed. They also
                // skip onComplete.
                try {
                    flow.collect { value -> emitter.onNext(value) }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    emitter.tryOnError(e)
                    return@launch
                }
                emitter.onComplete()
            }
            // Registered after launch. If the emitter is already disposed, RxJava cancels the job
            // immediately.
            emitter.setCancellable { job.cancel() }
        }
    }
}
