/*
 * Serves a create-source emitter in one of three ways chosen by kind, reading first and second as
 * different types in each case. Kind 0 loads a match report by path for a fixture source. Kind 1
 * works out whether a match's line-up is still pending. Any other kind fetches a video section
 * from a VideoRepository.
 */
package app.feed3

import app.feed3.BaseTeamLoader as FixtureSource
import io.reactivex.m_2
import io.reactivex.n_2
import org.threeten.bp.LocalDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import rxhelpers.RxHelpers
import rxschedulers.SchedulerSet
import rxsinks.CallbackSink
import app.emit.CreateSource
import rxsources.ElementSource

class MatchDataSubscriber(
   val kind: Int,
   val first: Any?,
   val second: Any?
) : n_2<Any?> {
   override fun subscribe(emitter: m_2<Any?>) {
      when (this.kind) {
         0 -> {
            val source = this.first as FixtureSource
            val matchId = this.second as String
            val list = ArrayList<Any?>(0)
            val fixtureData = source.fixtureData!!
            val match: Match? = fixtureData.findMatch(matchId)
            // Only a match with a non-empty report path starts a load; a missing match, missing
            // match info or empty path falls through to a single call to the emitter's a.
            if (match != null && match.matchInfo != null && match.matchInfo.matchReport != null) {
               val matchReport = match.matchInfo.matchReport
               if (matchReport != null) {
                  val path: String = matchReport
                  if (path.length != 0) {
                     val reportPath = matchReport
                     // The report is loaded on the IO scheduler, wrapped in ElementSource and
                     // handled on the result scheduler by the news handler and the completion
                     // error handler.
                     val observable = source.repository.loadByPath(reportPath).p(SchedulerSet.ioScheduler)
                     val scheduler = SchedulerSet.resultScheduler
                     val observed = observable.l(scheduler)
                     val single = ElementSource(observed).d(scheduler)
                     val sourceEmitter = emitter as CreateSource.SourceEmitter<Any?>
                     val handler = NewsFeedHandler(source, emitter as pc.d_2.a_2<List<adapter.ListItem>>, list as ArrayList<adapter.ListItem>)
                     val onNewsConsumer = androidx.paging.c(3, handler as (Any?) -> Any?)
                     val onError = CompletionErrorHandler(emitter as pc.d_2.a_2<String>)
                     val onErrorConsumer = ConsumerDelegate(3, onError)
                     single.a(CallbackSink(onNewsConsumer, onErrorConsumer, RxHelpers.noAction))
                     return
                  }
               }
            }

            (emitter as CreateSource.SourceEmitter<Any?>).a()
         }
         1 -> {
            val match = this.first as Match?
            val viewModel = this.second as MatchViewModel
            val matchDate = match?.matchInfo?.match_Date
            // A null match or null date counts as not in the future, which makes pending false.
            val after: Boolean = matchDate?.isAfter(LocalDateTime.now()) ?: false

            val matchStatus = match?.liveData?.matchStatus
            val isFixture: Boolean = matchStatus != null && (matchStatus == "Fixture" || matchStatus == "Postponed")

            val lineUp = match?.liveData?.lineUp
            val hasLineUp: Boolean = lineUp != null && lineUp.size > 0

            // Pending while a future fixture has no line-up yet
            val pending: Boolean = after && isFixture && !hasLineUp

            // The flag is stored on the view model before it goes to the emitter's b, followed by
            // a. For example, a match tomorrow marked Postponed with an empty line-up gives true,
            // and the same match with any line-up gives false.
            viewModel.lineUpPending = pending
            val sourceEmitter = emitter as CreateSource.SourceEmitter<Any?>
            sourceEmitter.b(pending)
            sourceEmitter.a()
         }
         else -> {
            val repository = this.first as VideoRepository
            val id = this.second as String
            val list = ArrayList<Any?>(0)
            val videoStore = repository.store
            // The fetch starts while the store's lock is held; the returned stream is subscribed
            // on the IO scheduler with a SectionsSubscriber that receives an empty list.
            val observable = synchronized(videoStore) {
               videoStore.fetchVideoSection(id)
            }
            observable.p(SchedulerSet.ioScheduler).c(SectionsSubscriber(repository, list, emitter as CreateSource.Callback<Any?>))
         }
      }

   }
}
