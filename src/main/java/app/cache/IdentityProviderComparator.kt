/*
 * Counts two metaconfiguration feeds as equal when their default_identity_provider values are
 * equal, so feeds that differ in any other field still match.
 */
package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

object IdentityProviderComparator : Function2<MetaconfigurationFeed, MetaconfigurationFeed, Boolean> {

	override fun invoke(old: MetaconfigurationFeed, new: MetaconfigurationFeed): Boolean {
		return old.default_identity_provider == new.default_identity_provider
	}
}
