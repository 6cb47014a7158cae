package app.feed3

import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import app.feeds.LineupPredictionRepository
import app.session.AuthSession
import app.feed3.FixtureCache as MatchViewModelProvider

/**
 * In-memory store that creates or returns one LineupPresenter per match legacy id,
 * so callers get the same presenter instance for a given match.
 */
class MatchChatStore(val context: Context) {

    val lineupRepository: LineupPredictionRepository?
    val authSession: AuthSession?
    val matchViewModel: MatchViewModel?
    val chatsByLegacyId: HashMap<String, LineupPresenter> = HashMap()
    val lock = Any()

    /**
     * The second null check inside each lock stops two threads that both passed the first check
     * from each creating an instance here.
     */
    init {
        if (LineupPredictionRepository.instance == null) {
            synchronized(LineupPredictionRepository::class.java) {
                if (LineupPredictionRepository.instance == null) {
                    LineupPredictionRepository.instance = LineupPredictionRepository(context)
                }
            }
        }
        lineupRepository = LineupPredictionRepository.instance
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        authSession = AuthSession.instance
        if (MatchViewModelProvider.instance == null) {
            synchronized(MatchViewModelProvider::class.java) {
                if (MatchViewModelProvider.instance == null) {
                    MatchViewModelProvider.instance = MatchViewModelProvider(context)
                }
            }
        }
        val provider = MatchViewModelProvider.instance
        matchViewModel = provider?.getMainCache()
    }

    /**
     * Returns the presenter for the given match, creating it on first request.
     * Returns null when the match has no legacy id.
     * Thread-safe via a simple lock.
     */
    fun getChatForMatch(context: Context, match: Match?): LineupPresenter? {
        // Lookup and insert share one lock, so concurrent callers asking for the same legacy id
        // get the same presenter.
        synchronized(lock) {
            val legacyId = match?.matchInfo?.legacyId
            // A null match or legacy id returns null and caches nothing.
            if (match == null || legacyId == null) {
                return null
            }
            val existing = chatsByLegacyId[legacyId]
            if (existing != null) return existing

            // The presenter is built with the context passed to this call, not the store's own
            // context.
            val created = LineupPresenter(context).apply { setMatch(match) }
            if (!chatsByLegacyId.containsKey(legacyId)) {
                chatsByLegacyId[legacyId] = created
            }
            return created
        }
    }

    companion object {
        @JvmField
        var instance: MatchChatStore? = null
    }
}
