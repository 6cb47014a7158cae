package app.feed3

import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

/**
 * The signed-in path of the line-up prediction list: with the session's token the user's list is
 * loaded as the anonymous path loads it, the token going as a bearer value. A null token throws.
 */
class AuthTokenHandler(
    val store: MatchChatStore,
    val userId: String,
    val listener: LineupPredictionListener
) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        val authorization = "Bearer " + token!!.accessToken
        // Without a repository no request is made.
        val repository = store.lineupRepository ?: return
        repository.loadLineupPredictionList(userId, "", authorization)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(ListCallbackForwarder(listener), LineupErrorForwarder(listener))
    }
}
