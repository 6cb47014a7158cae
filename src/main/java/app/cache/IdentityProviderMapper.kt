/*
 * Yields the default identity provider of the repository's current feed, not of the argument, or
 * "none" when the repository holds no feed or no value.
 */
package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

class IdentityProviderMapper(repository: MetaconfigurationRepository) :
	Function1<MetaconfigurationFeed, String> {

	val repository = repository

	override fun invoke(p1: MetaconfigurationFeed): String {
		return repository.feed?.default_identity_provider ?: "none"
	}
}
