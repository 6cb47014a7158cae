package app.garbefen

import adapter.FixtureItem
import adapter.ListItem
import app.feed3.InstanceRegistry
import app.feed3.MatchViewModel
import app.feed3.RequestSubscriber
import io.reactivex.ObservableEmitter

/*
 * The football tab's fixture sections (GarbeFenFragment.loadData), each read from the first fixture
 * list of the registry's contestant (its MatchViewModel's rows): one list is emitted, then the
 * source completes; a failed fixture load gives an empty list.
 */

/**
 * The today's match card (SectionItem, RequestSubscriber's fixtures kind): the current match with
 * the matches around it, whose title opens the contestant's fixtures list; none without a current match.
 */
@Suppress("UNCHECKED_CAST")
fun InstanceRegistry.getClubMatchesSnapshot(emitter: ObservableEmitter<List<ListItem>>) =
    RequestSubscriber(this, 1).subscribe(emitter as ObservableEmitter<Any>)

/** The latest played match. */
fun InstanceRegistry.getLastMatchResultSnapshot(emitter: ObservableEmitter<List<ListItem>>) =
    fixtureSnapshot(emitter) { rows -> rows.filterIsInstance<FixtureItem.PastMatchItem>().takeLast(1).map { ListItem.FixturePast(it) } }

/** The next match to be played, or the current one when it has not kicked off yet. */
fun InstanceRegistry.getNextMatchSnapshot(emitter: ObservableEmitter<List<ListItem>>) =
    fixtureSnapshot(emitter) { rows ->
        rows.firstOrNull { it is FixtureItem.CurrentFutureMatchItem || it is FixtureItem.FutureMatchItem }?.let {
            if (it is FixtureItem.CurrentFutureMatchItem) listOf(ListItem.FixtureCurrentFuture(it))
            else listOf(ListItem.FixtureFuture(it as FixtureItem.FutureMatchItem))
        } ?: emptyList()
    }

/** The matches still to come after the next one. */
fun InstanceRegistry.getFixturesSnapshot(emitter: ObservableEmitter<List<ListItem>>) =
    fixtureSnapshot(emitter) { rows ->
        val next = rows.firstOrNull { it is FixtureItem.CurrentFutureMatchItem || it is FixtureItem.FutureMatchItem }
        rows.filterIsInstance<FixtureItem.FutureMatchItem>()
            .drop(if (next is FixtureItem.CurrentFutureMatchItem) 0 else 1)
            .map { ListItem.FixtureFuture(it) }
    }

private fun InstanceRegistry.fixtureSnapshot(emitter: ObservableEmitter<List<ListItem>>, pick: (List<FixtureItem>) -> List<ListItem>) {
    MatchViewModel.getInstance(context, key).lineUpsLiveData
        .take(1)
        .subscribe({ rows ->
            emitter.onNext(pick(rows))
            emitter.onComplete()
        }, {
            emitter.onNext(ArrayList(0))
            emitter.onComplete()
        })
}
