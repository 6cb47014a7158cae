/*
 * Treats two league feeds as equal exactly when their lastUpdated values match, ignoring every
 * other field.
 */
package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed

object LeagueFeedComparator : (LeagueFeed, LeagueFeed) -> Boolean {
    override fun invoke(p1: LeagueFeed, p2: LeagueFeed): Boolean {
        if (p1.lastUpdated != p2.lastUpdated) {
            return false
        }
        return true
    }
}
