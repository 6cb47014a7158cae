/*
 * Works as both a create-source subscriber and an item consumer, reading target as a different
 * type for each kind. As a subscriber it starts one of three loads: a feed refresh from a
 * SyncRepository, a score prediction list for a PredictionManager, or a Firebase messaging token
 * handed to a BinaryWriter. As a consumer it delivers an error or a KSession to an emitter, or
 * puts a list into an ObtaRaFragment.
 */
package app.feed3

import adapter.ListItem
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.m_2
import io.reactivex.n_2
import app.support.BinaryWriter
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession
import storage.CartStorage as PrefsHelper
import push.TokenCompleteListener
import rxcallbacks.ItemConsumer
import rxhelpers.RxHelpers
import app.rx.ConsumerObserver as CallbackObserver
import rxschedulers.SchedulerSet
import rxsinks.CallbackSink
import app.emit.CreateSource
import rxsources.ElementSource
import app.obtara.ObtaRaFragment

// The behaviour of both callbacks is selected by kind.
class TaskDispatcher(
   val target: Any,
   val kind: Int
) : n_2<Any?>, ItemConsumer<Any?> {
   /**
    * kind 0 reads value as a Throwable for the emitter in target. kind 1 reads it as a KSession.
    * Any other kind reads it as the match list for a ObtaRaFragment.
    */
   override fun accept(value: Any?) {
      when (this.kind) {
         0 -> {
            val sourceEmitter = this.target as CreateSource.SourceEmitter<Any?>
            val error = value as Throwable
            // The error reaches c, followed by a, only while e() returns false; otherwise it is
            // dropped.
            if (!sourceEmitter.e()) {
               sourceEmitter.c(error)
               sourceEmitter.a()
            }
         }
         1 -> {
            val sourceEmitter = this.target as CreateSource.SourceEmitter<Any?>
            val session = value as KSession
            sourceEmitter.b(session)
            sourceEmitter.a()
         }
         else -> {
            val fragment = this.target as ObtaRaFragment
            @Suppress("UNCHECKED_CAST")
            val list = value as List<ListItem>
            // An empty list only shows the no-content view; the adapter keeps its old items and
            // hideAndCancelTimer is not called.
            if (list.size == 0) {
               fragment.noContentView.setVisibility(View.VISIBLE)
            } else {
               fragment.noContentView.setVisibility(View.GONE)
               // Throws if the fragment's adapter is null.
               fragment.adapter!!.setItems(list)
               fragment.hideAndCancelTimer()
            }
         }
      }

   }

   override fun subscribe(emitter: m_2<Any?>) {
      val noAction = RxHelpers.noAction
      when (this.kind) {
         0 -> {
            val repository = this.target as SyncRepository
            val feedSource = repository.feedSource
            // Without a feed source nothing is subscribed and the emitter is never called.
            if (feedSource != null) {
               // refreshFeed is called while the feed source's lock is held. The feed then runs on
               // the IO scheduler and is handled on the result scheduler, and errors go to
               // FalseOnErrorHandler2.
               val observable = synchronized(feedSource) {
                  feedSource.refreshFeed()
               }
               val subscribed = observable.p(SchedulerSet.ioScheduler)
               val source = ElementSource(subscribed).d(SchedulerSet.resultScheduler)
               val sourceEmitter = emitter as CreateSource.SourceEmitter<Any?>
               val onFeed = Callbacks2(repository, sourceEmitter)
               val onFeedConsumer = androidx.paging.a_2(1, onFeed)
               val onError = FalseOnErrorHandler2(sourceEmitter as CreateSource.SourceEmitter<Boolean>)
               val onErrorConsumer = androidx.paging.b_2(1, onError)
               source.a(CallbackSink(onFeedConsumer, onErrorConsumer, noAction))
            }
         }
         1 -> {
            val manager = this.target as PredictionManager
            val list = ArrayList<ListItem>(0)
            val callback = ScorePredictionListCallback(list, emitter as CreateSource.SourceEmitter<List<ListItem>>, manager)
            val context = manager.context
            var userId = PrefsHelper.getString(context, "user_id")
            val userUuid = PrefsHelper.getString(context, "user_uuid")
            // Falls back to the stored UUID when no user id is set
            if (userId == "none_1@") {
               // For example, a stored id of none_1@ with uuid u1 uses u1. When both are none_1@,
               // the stored uuid is cleared to an empty string and userId becomes empty.
               if (userUuid != "none_1@") {
                  userId = userUuid
               } else {
                  PrefsHelper.putString(context, "user_uuid", "")
                  userId = ""
               }
            }

            // An empty id, whether stored or produced by the fallback, goes straight to
            // callback.onError and no request is made.
            if (userId.length == 0) {
               callback.onError()
            } else {
               val accountClient = manager.accountClient
               // An authenticated account client first requests a token on the IO scheduler, and
               // AuthTokenSubscriber continues with the id and callback; errors go to
               // OptionalErrorForwarder.
               if (accountClient != null && accountClient.isAuthenticated()) {
                  val observable = accountClient.requestToken().p(SchedulerSet.ioScheduler)
                  val onToken = AuthTokenSubscriber(manager, userId, callback)
                  val onTokenConsumer = androidx.paging.a_2(9, onToken as Function1<Any?, Any?>)
                  val onError = OptionalErrorForwarder(callback)
                  val onErrorConsumer = androidx.paging.a_2(9, onError as Function1<Any?, Any?>)
                  observable.c(CallbackObserver(onTokenConsumer, onErrorConsumer, noAction))
               } else {
                  // Otherwise the list is loaded straight from the prediction store with the id
                  // passed twice and forwarded by ListForwarder or ErrorForwarder; without a store
                  // nothing is requested and the callback is never called.
                  val predictionStore = manager.predictionStore
                  if (predictionStore != null) {
                     val observable = predictionStore.loadScorePredictionList(userId, userId, "").p(SchedulerSet.ioScheduler).l(SchedulerSet.resultScheduler)
                     val onList = ListForwarder(callback)
                     val onListConsumer = androidx.paging.b_2(13, onList as Function1<Any?, Any?>)
                     val onError = ErrorForwarder(callback)
                     val onErrorConsumer = androidx.paging.c(10, onError as Function1<Any?, Any?>)
                     observable.c(CallbackObserver(onListConsumer, onErrorConsumer, noAction))
                  }
               }
            }
         }
         else -> {
            val writer = this.target as BinaryWriter
            // The token request completes asynchronously, and TokenCompleteListener receives both
            // the writer and the emitter to handle its result.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(writer, emitter as CreateSource.SourceEmitter<Any?>))
         }
      }
   }
}
