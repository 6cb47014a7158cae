/*
 * One-argument callback that takes a Match and binds that match's header into the fixture holder's
 * main container, using the adapter's fixture binder.
 */
package app.garbefen

import kotlin.jvm.internal.Lambda

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchSelectedLambda(
    private val adapter: MatchCenterAdapter,
    private val holder: MatchCenterAdapter.FixtureViewHolder
) : Lambda<Unit>(1), (Match) -> Unit {

    override fun invoke(match: Match) {
        adapter.fixtureBinder.bindMatchHeader(holder.mainContainer, match)
    }
}
