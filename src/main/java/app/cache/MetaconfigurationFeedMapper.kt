package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

/**
 * Stores the fetched feed in Room as the one row with id "1" (the stored rows are cleared first; a
 * missing database skips the step) and passes it on. It runs where the fetch runs, off the main
 * thread.
 */
class MetaconfigurationFeedMapper(repository: MetaconfigurationRepository) :
	Function1<MetaconfigurationFeed, MetaconfigurationFeed> {
	val repository: MetaconfigurationRepository = repository

	override fun invoke(feed: MetaconfigurationFeed): MetaconfigurationFeed {
		feed.setId("1")
		val dao = repository.createDatabase()?.timelineDao()
		if (dao != null) {
			dao.deleteAll()
			dao.insert(feed)
		}
		return feed
	}
}
