/*
 * Builds the chain that refreshes the metaconfiguration feed from the local database and, when
 * online and TimedThrottle allows, from the API, routing results into
 * MetaconfigurationFeedHandler. That handler fills feed, crestVersion, teamCodes and
 * teamExternalIds. Through sharedCache, repositories share one TournamentCalendarCache. Subclasses
 * supply the database and client through createDatabase and createClient.
 */
package app.cache

import android.content.Context
import android.util.Log
import app.fensatro.api.FensaTroApi
import app.net.BaseApiService
import app.network.NetworkUtils
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

open class MetaconfigurationRepository(context: Context) : TimedThrottle(context) {
	val feedKey = "metaconfigurationFeed"
	var feed: MetaconfigurationFeed? = null

	var crestVersion: String? = null
	/**
	 * The check is repeated inside the lock so a thread that waited does not replace an instance
	 * created in the meantime.
	 */
	val sharedCache: TournamentCalendarCache? = run {
		if (TournamentCalendarCache.instance == null) {
			synchronized(TournamentCalendarCache::class.java) {
				if (TournamentCalendarCache.instance == null) {
					TournamentCalendarCache.instance = TournamentCalendarCache(context)
				}
			}
		}
		TournamentCalendarCache.instance
	}
	var teamCodes: Array<String> = arrayOf()
	var teamExternalIds: Array<String> = arrayOf()

	/**
	 * refreshFeed calls this, and the base version throws NullPointerException, so a subclass must
	 * override it; the same holds for createClient.
	 */
	open fun createDatabase(): FensaTroDatabase? {
		throw NullPointerException()
	}

	open fun createClient(): BaseApiService? {
		throw NullPointerException()
	}

	fun refreshFeed(): pc.h_2<*> {
		Log.d("aaa", "refreshMetaconfigurationFeed")

		val dataSources = ArrayList<io.reactivex.l_2<*>>()

		// Create database observable
		val database = createDatabase()
		// A null anywhere in this chain leaves the local source out of the list.
		val localObservable = database?.timelineDao()?.all?.f(td.a_2.c)?.d(td.a_2.b)?.g()
		if(localObservable!=null) dataSources.add(localObservable)

		val key = feedKey

		// Create remote call
		val remoteObservable = if (NetworkUtils.isConnected(context) && tryAcquireDefault(key)) {
			// createClient must return a service here; a null makes the cast to FensaTroApi throw.
			val client = createClient()?.createService(null) as FensaTroApi
			pc.x_2<MetaconfigurationFeed, MetaconfigurationFeed>(
				client.fetchMetaconfiguration().p(td.a_2.c),
				androidx.activity.result.a_2(3, MetaconfigurationFeedMapper(this))
			)
		} else {
			// Reached when offline or when tryAcquireDefault refuses the key. The && skips
			// tryAcquireDefault when offline, and releaseAcquired runs in both cases.
			releaseAcquired(key)
			null
		}
		if(remoteObservable!=null) dataSources.add(remoteObservable)

		val mergedObservable = io.reactivex.l_2.f<MetaconfigurationFeed>(dataSources)
			.p(td.a_2.c)
			.m(td.a_2.b)
		val emptyConsumer = kc.a_2.d
		val emptyAction = kc.a_2.c
		// The feed handler, the error logger and MetaconfigurationCompleteAction go into the
		// second, third and fourth slots of three nested pc.h_2; kc.a_2 values fill the other
		// slots.
		val withFeedHandler = pc.h_2<MetaconfigurationFeed>(
			mergedObservable,
			FeedConsumerAdapter(MetaconfigurationFeedHandler(this), 0),
			emptyConsumer,
			emptyAction
		)
		val withErrorLogger = pc.h_2<MetaconfigurationFeed>(
			withFeedHandler,
			emptyConsumer,
			FeedConsumerAdapter(MetaconfigurationErrorLogger, 26),
			emptyAction
		)
		return pc.h_2<MetaconfigurationFeed>(withErrorLogger, emptyConsumer, emptyConsumer, MetaconfigurationCompleteAction())
	}
}
