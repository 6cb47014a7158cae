/*
 * Applies a fetched metaconfiguration feed to its repository. It first indexes tournament
 * calendars into the shared TournamentCalendarCache and stores the app configuration as JSON
 * through CartStorage. Only then does it set feed, crestVersion, teamCodes and teamExternalIds on
 * the repository.
 */
package app.cache

import android.util.Log
import app.feed2.JsonObjectTypeToken
import storage.CartStorage
import com.google.gson.Gson
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

class MetaconfigurationFeedHandler(repository: MetaconfigurationRepository) :
	Function1<MetaconfigurationFeed, Unit> {
	val repository: MetaconfigurationRepository = repository

	override fun invoke(metaconfigurationFeed: MetaconfigurationFeed) {
		Log.d("aaa", "Processing MetaconfigurationFeed")
		// index the tournament calendars by their external id
		val tournamentCalendars = metaconfigurationFeed.tournamentCalendars
		if (tournamentCalendars != null) {
			for (calendar in tournamentCalendars) {
				// A calendar without fieldCcExternalId is keyed by tid, and one with neither is
				// skipped.
				val externalId = calendar.fieldCcExternalId ?: calendar.tid
				if (externalId != null) {
					val cache = repository.sharedCache
					if (cache != null) {
						// Conversion and put run while calendarLock is held; a calendar that
						// toTournamentCalendar turns into null is left out.
						synchronized(cache.calendarLock) {
							val tournamentCalendar = TournamentCalendarCache.toTournamentCalendar(calendar)
							if (tournamentCalendar != null) {
								cache.calendarsById.put(externalId, tournamentCalendar)
							}
						}
					}
				}
			}
		}
		var appConfig = metaconfigurationFeed.appConfiguration
		if (appConfig != null) {
			var jsonString = "{}"
			try {
				// If Gson throws, the value stays "{}", so CartStorage is written whenever
				// appConfiguration is non-null.
				jsonString = Gson().toJson(appConfig, JsonObjectTypeToken().type)
			} catch (_: Exception) { }
			CartStorage.putString(
				repository.context,
				"AppConfigurationKey", jsonString
			)
		}

		repository.feed = metaconfigurationFeed
		// set crest version
		repository.crestVersion = metaconfigurationFeed.crest_version

		// update team codes
		metaconfigurationFeed.ourTeams?.mapNotNull { myTeam ->
			myTeam.code
		}?.toTypedArray()?.let {
			// Null codes are dropped, e.g. teams with codes A, null, B give [A, B]; a null
			// ourTeams keeps the previous array.
			repository.teamCodes = it
		}
		// update team externalIds
		metaconfigurationFeed.ourTeams?.mapNotNull { myTeam ->
			myTeam.externalId
		}?.toTypedArray()?.let {
			repository.teamExternalIds = it
		}
	}
}
