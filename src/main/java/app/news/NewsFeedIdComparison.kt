/*
 * Reports whether two NewsFeed values share the same id; a non-NewsFeed argument throws
 * ClassCastException.
 */
package app.news

import app.functions.PairFunction
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed

object NewsFeedIdComparison : PairFunction {

    override fun invoke(
        old: Any,
        new: Any
    ): Any {
        val oldFeed = old as NewsFeed
        val newFeed = new as NewsFeed
        return oldFeed.id == newFeed.id
    }
}
