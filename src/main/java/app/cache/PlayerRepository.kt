/*
 * Loads a team's players from the stored feed and, when the network and TimedThrottle allow, from
 * the API. Each person is indexed by external id so that getPerson can find it later.
 * fetchTeamPlayers reports results through a PlayersListener, while getTeamItems turns each feed
 * into list rows. The instance must be a ClubFeedManager, as getInstance creates, because
 * loadPlayers and the handlers cast this to it. Two locks guard the two maps; in this file each
 * lock is released before the other is taken.
 */
package app.cache

import android.annotation.SuppressLint
import android.content.Context
import app.fensatro.api.FensaTroApi
import app.feed3.ConsumerDelegate
import app.feeds.ClubFeedManager
import app.profile.FunctionMapper
import app.network.NetworkUtils
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase as FensatroDatabaseBase
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed
import java.util.concurrent.locks.ReentrantLock
import app.teamlist.ListItem2

open class PlayerRepository(context: Context) : TimedThrottle(context) {
	val database = FensatroDatabaseBase.getInstance(context)
	/**
	 * Keyed by fieldCcExternalId and guarded by playersLock.
	 */
	val playersById = HashMap<String, Person>()
	val playersLock: ReentrantLock = ReentrantLock()
	val teamLock: ReentrantLock = ReentrantLock()
	val playerListKey = "player_list"
	/**
	 * Maps a person's id to its fieldCcExternalId and is guarded by teamLock.
	 */
	val playerTeamIds: HashMap<String, String>
	/**
	 * Tries the id as an external id first, then translates it as a person id through
	 * playerTeamIds. E.g. once a person with id p7 and external id ext9 is indexed,
	 * getPerson("ext9") hits directly, and getPerson("p7") finds ext9 and then the person.
	 */
	fun getPerson(anyTypeOfId: String): Person? {
		var person: Person?
		run {
			playersLock.lock()
			person = try {
				playersById[anyTypeOfId]
			} finally {
				playersLock.unlock()
			}
		}
		if (person == null) {
			val teamId: String?
			run {
				teamLock.lock()
				teamId = try {
					playerTeamIds[anyTypeOfId]
				} finally {
					teamLock.unlock()
				}
			}
			playersLock.lock()
			person = try {
				playersById[if (teamId == null) "" else teamId]
			} finally {
				playersLock.unlock()
			}
		}
		return person
	}

	@SuppressLint("CheckResult")
	@Synchronized
	fun fetchTeamPlayers(teamId: String, listener: PlayersListener) {
		val dataSources = ArrayList<io.reactivex.l_2<*>>(0)
		dataSources.clear()
		val scheduler = td.a_2.c
		val localPlayersObservable = database.playersFeedDao().getById(teamId).f(scheduler)
		dataSources.add(localPlayersObservable.g())
		// Null when offline or throttled, which leaves only the stored feed.
		val remoteObservable = loadPlayers(teamId)
		if (remoteObservable != null) {
			dataSources.add(remoteObservable)
		}
		val mergedObservable = io.reactivex.l_2.f<PlayersFeed?>(dataSources)
			.p(scheduler)
		// Each feed passes through PlayersFeedHandler, which indexes its persons and returns the
		// same feed.
		val mappedObservable = pc.x_2<PlayersFeed?, Any?>(
			mergedObservable,
			androidx.paging.c(4, PlayersFeedHandler(this as ClubFeedManager) as (Any?) -> Any?)
		)
		// Of the objects given to mc.h_2, one calls onLoaded for a non-null feed and one calls
		// onError for a throwable with a message. CallbackRunnable kind 0 calls onComplete.
		mappedObservable.c(
			mc.h_2(
				androidx.paging.c(27, FeedSuccessHandler(listener) as (Any?) -> Any?),
				ConsumerDelegate(24, FeedErrorHandler(listener) as (Any?) -> Any?),
				CallbackRunnable(listener, 0)
			)
		)
	}
	fun loadPlayers(teamId: String): pc.x_2<*, Any?>? {
		// One throttle key per team, e.g. team 42 gives player_list42.
		val key = playerListKey + teamId
		// Returns null when offline or refused; the || skips tryAcquireDefault when offline, and
		// releaseAcquired runs on both paths.
		if (!NetworkUtils.isNetworkAvailable(context) || !tryAcquireDefault(key)) {
			releaseAcquired(key)
			return null
		}
		val feedManager = this as ClubFeedManager
		var languageCode: String?
		val languageSettings = feedManager.cache
		if (languageSettings != null) {
			languageCode = languageSettings.languagePrefix()
		} else {
			languageCode = ""
		}
		// store must be set; a null store makes the cast to FensaTroApi throw.
		val client = feedManager.store?.createService(null) as FensaTroApi
		return pc.x_2<PlayersFeed, Any?>(
			client.fetchPlayer(teamId, languageCode).p(td.a_2.c),
			FunctionMapper(3, PlayersFeedSaver(this, teamId) as (Any?) -> Any?)
		)
	}

	/**
	 * The team tab's rows for a team: the team menu, then for each position its section title and
	 * its players, in the order PlayersFeedSaver sorts them. The stored feed comes first, then the
	 * throttled remote load; persons are indexed as in fetchTeamPlayers.
	 */
	fun getTeamItems(teamId: String): io.reactivex.l_2<List<ListItem2>> {
		val dataSources = ArrayList<io.reactivex.l_2<*>>(0)
		dataSources.add(database.playersFeedDao().getById(teamId).f(td.a_2.c).g())
		loadPlayers(teamId)?.let { dataSources.add(it) }
		val handler = PlayersFeedHandler(this as ClubFeedManager)
		return pc.x_2<PlayersFeed, List<ListItem2>>(
			io.reactivex.l_2.f<PlayersFeed>(dataSources).p(td.a_2.c),
			io.reactivex.functions.Function { feed -> teamItems(handler.invoke(feed)) }
		)
	}

	/** The rows of one feed, as getTeamItems describes. */
	fun teamItems(feed: PlayersFeed): List<ListItem2> {
		val items = ArrayList<ListItem2>()
		items.add(ListItem2.MenuItem2())
		// A header is added only when a non-null position differs from the last header, and a null
		// position neither adds nor resets one. E.g. positions GK, GK, DF, null, DF give menu, GK,
		// p, p, DF, p, p, p.
		var section: String? = null
		// A null person list yields just the menu row.
		feed.person?.forEach { person ->
			val position = person.fieldCcPlayerPosition?.name
			if (position != null && position != section) {
				items.add(ListItem2.SectionItem(position))
				section = position
			}
			items.add(ListItem2.PlayerItem(person))
		}
		return items
	}

	interface PlayersListener {
		fun onLoaded(playersFeed: PlayersFeed?)
		fun onComplete()
		fun onError()
	}

	class FeedErrorHandler(listener: PlayersListener) : Function1<Throwable, Unit> {
		val listener: PlayersListener

		init {
			this.listener = listener
		}

		override fun invoke(throwable: Throwable) {
			// A throwable with a null message is dropped without calling onError.
			if (throwable.message != null) {
				listener.onError()
			}
		}
	}

	class FeedSuccessHandler(listener: PlayersListener) :
		Function1<PlayersFeed?, Unit> {
		val listener: PlayersListener

		init {
			this.listener = listener
		}

		override fun invoke(playersFeed: PlayersFeed?) {
			// A null feed is dropped, so onLoaded only ever receives non-null feeds.
			if (playersFeed != null) {
				listener.onLoaded(playersFeed)
			}
		}
	}

	class PlayersFeedHandler(repository: ClubFeedManager) :
		Function1<PlayersFeed, PlayersFeed> {
		val repository: PlayerRepository = repository

		override fun invoke(playersFeed: PlayersFeed): PlayersFeed {
			val persons = playersFeed.person
			if(persons!=null){
				for (person in persons) {
					val fieldCcExternalId: String? = person.fieldCcExternalId
					// A person without fieldCcExternalId is skipped: it is not indexed and its
					// teamId is left as it was.
					if (fieldCcExternalId != null) {
						val player: String = person.id
						// teamLock is released before playersLock is taken, so the two maps are
						// updated one after the other, not together.
						repository.teamLock.lock()
						try {
							repository.playerTeamIds.put(player, fieldCcExternalId)
						} finally {
							repository.teamLock.unlock()
						}
						// teamId is set to the feed's id before the person is put into
						// playersById.
						person.teamId = playersFeed.id
						repository.playersLock.lock()
						try {
							repository.playersById.put(fieldCcExternalId, person)
						} finally {
							repository.playersLock.unlock()
						}
					}
				}
			}

			return playersFeed
		}
	}

	init {

		playerTeamIds = HashMap()
	}

	companion object {
		/**
		 * The shared repository, a ClubFeedManager (loadPlayers reads its API store and language
		 * settings), created on first use.
		 */
		@JvmStatic
		fun getInstance(context: Context): PlayerRepository? {
			// Checked again inside the lock so a thread that waited does not create a second
			// ClubFeedManager after the first one is set.
			if (ClubFeedManager.instance == null) {
				synchronized(ClubFeedManager::class.java) {
					if (ClubFeedManager.instance == null) {
						ClubFeedManager.instance = ClubFeedManager(context)
					}
				}
			}
			return ClubFeedManager.instance
		}
	}
}
