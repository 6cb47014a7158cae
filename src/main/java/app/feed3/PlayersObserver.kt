package app.feed3

import app.cache.PlayerRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person

/**
 * Keeps the players of the latest feed the repository loads for teamId (the stored one, then the
 * remote one) and hands that list to subject once loading ends, also after a failure.
 */
class PlayersObserver(
    val repository: PlayersRepository,
    val players: ArrayList<Person>,
    val teamId: String,
    val subject: ud.a_2<List<Person>>
) : PlayerRepository.PlayersListener {
    override fun onLoaded(playersFeed: PlayersFeed?) {
        val persons = playersFeed?.person ?: return
        players.clear()
        players.addAll(persons)
    }

    override fun onComplete() {
        subject.onNext(players)
        subject.onComplete()
    }

    override fun onError() {
        subject.onNext(players)
        subject.onComplete()
    }
}
