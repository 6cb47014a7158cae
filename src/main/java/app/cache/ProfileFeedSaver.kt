package app.cache


import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed

class ProfileFeedSaver(repository: FensaTroProfileRepository) :
	Function1<ClubCastProfileFeed?, ClubCastProfileFeed?> {
	val repository: FensaTroProfileRepository = repository

	/**
	 * A null feed passes straight through without saving.
	 */
	override fun invoke(feed: ClubCastProfileFeed?): ClubCastProfileFeed? {
		if (feed != null) {
			// run() executes on the calling thread, so the save finishes before the feed is
			// returned. (The merged task androidx.media3.exoplayer.drm.h_2 kind 14 did this insert;
			// that file is left out, so the insert stands here. A null DAO skips it.)
			Thread { repository.database.fensaTroProfileDao()?.insert(feed) }.run()
		}
		return feed
	}
}
