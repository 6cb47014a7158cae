/*
 * Starts loading list data for a BaseTeamLoader when an Observable is subscribed, with kind
 * choosing the source. Kind 0 fetches news categories from the owner's repository and hands
 * results to NewsListUpdater and failures to NewsErrorHandler, both writing to one shared list and
 * the same emitter. Any other kind observes the fixture data's lineups through
 * FixtureListObserver.
 */
package app.feed3

import adapter.ListItem
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class RequestSubscriber(
    private val owner: BaseTeamLoader,
    private val kind: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        if (kind == 0) {
            // Starts empty and is handed to both the success and error handlers, so they work on
            // the same list.
            val list = ArrayList<ListItem>(0)
            val repository = owner.repository
            // Only the query itself is made while holding the repository lock
            val categories = synchronized(repository) {
                repository.getNewsCategories()
            }
            val subscribed = categories.subscribeOn(td.a_2.c)
            val single = pc.k_2(subscribed).d(td.a_2.b)
            val createEmitter = emitter as pc.d_2.a_2<List<ListItem>>
            val onSuccess = androidx.paging.b_2(
                2,
                app.feed3.NewsListUpdater(owner, createEmitter, list)
            )
            val onError = androidx.paging.c(
                2,
                app.feed3.NewsErrorHandler(createEmitter, list)
            )
            single.a(oc.b_2(onSuccess, onError, kc.a_2.c))
        } else {
            // Two separate empty lists go to FixtureListObserver together with the owner and
            // emitter.
            val list = ArrayList<ListItem>(0)
            val list2 = ArrayList<ListItem>(0)
            // fixtureData must be non-null for any non-zero kind, or !! throws.
            owner.fixtureData!!.lineUpsLiveData
                .p(td.a_2.c)
                .l(td.a_2.b)
                .c(
                    app.feed3.FixtureListObserver(list, list2, owner, emitter as app.emit.CreateSource.SourceEmitter<List<ListItem>>)
                )
        }
    }
}
