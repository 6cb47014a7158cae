/*
 * Acts as an observable source whose work is picked by task. Task 0 loads match stories for a
 * loader and match id. Task 1 looks up the nid for a path alias among the stored content
 * references. Any other value builds one source per accordion of a news content item and passes
 * them together to l_2.f. param1 and param2 are cast to the types each task expects, so a
 * mismatched pair throws ClassCastException when subscribed.
 */
package app.feed3

import adapter.ListItem
import app.ui.CallbackObserver as AccordionObserver
import app.ui.AccordionWebViewSource as AccordionSource
import app.ui.NewsContentRenderer
import io.reactivex.l_2
import io.reactivex.m_2
import io.reactivex.n_2
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent

class TaskSubscriber(val task: Int, val param1: Any, val param2: Any): n_2<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: m_2<Any>) {
        val emptyCallback = kc.a_2.c
        when (task) {
            0 -> {
                val loader = param1 as BaseTeamLoader
                val matchId = param2 as String
                val list = ArrayList<ListItem>(0)
                // matchRepository!! throws when the loader has no match repository.
                val observable = pc.d_2(MatchTaskSubscriber(1, loader.matchRepository!!, matchId))
                // this scheduled copy is never subscribed
                observable.p(td.a_2.c).l(td.a_2.b)
                val scheduled = observable.p(td.a_2.c).l(td.a_2.b)
                // The same emitter is cast to a list emitter for the handler and to a String
                // emitter for the error handler.
                val createEmitter = emitter as pc.d_2.a_2<List<ListItem>>
                val handler = MatchStoryHandler(list, loader, matchId, createEmitter)
                scheduled.c(mc.h_2(ConsumerDelegate(2, handler), androidx.paging.d_2(3, CompletionErrorHandler(emitter as pc.d_2.a_2<String>)), emptyCallback))
            }
            1 -> {
                val repository = param1 as CachedRepository
                val path = param2 as String
                val manager = repository.manager
                // Only the call that builds the references source runs under the manager's lock,
                // so two task-1 subscriptions never make that call at the same time.
                val references = synchronized(manager) {
                    manager.fetchContentReferences()
                }
                val scheduled = references.p(td.a_2.c).l(td.a_2.b)
                val createEmitter = emitter as pc.d_2.a_2<String>
                // PathAliasMatcher gives the emitter either the matching nid or "none_1@", while
                // errors go to CompletionErrorHandler, which only calls a().
                val matcher = PathAliasMatcher(repository, createEmitter, path)
                scheduled.c(mc.h_2(ConsumerDelegate2(7, matcher as Function1<Any?, Unit>), androidx.paging.a_2(6, CompletionErrorHandler(createEmitter)), emptyCallback))
            }
            else -> {
                val renderer = param1 as NewsContentRenderer
                val content = param2 as FieldContent
                val fieldAccordion = content.fieldAccordion
                val list = ArrayList<l_2<Any>>(0)
                list.clear()
                // With a null accordion list the list stays empty, so l_2.f receives no sources.
                if (fieldAccordion != null) {
                    for (i in 0 until fieldAccordion.size) {
                        val accordion = fieldAccordion[i]
                        val observable = pc.d_2<Any>(AccordionSource(renderer, accordion) as n_2<Any>)
                        // the scheduled copy is not kept; the plain observable is collected
                        observable.p(td.a_2.c).l(td.a_2.b)
                        list.add(observable)
                    }
                }
                // The combined sources are observed by AccordionObserver, with the emitter cast to
                // a callback.
                l_2.f<Any>(list).l(fc.a_2.a()).c(AccordionObserver(emitter as callbacks.Callbacks.Callback<Any>))
            }
        }
    }
}
