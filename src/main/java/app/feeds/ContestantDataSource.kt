package app.feeds

import android.content.Context
import app.net.BaseApiService
import app.session.AuthSession
import app.fixtures.FixturesRepository
import app.network.WbaRequestBuilderFactory
import app.locale2.LanguagePathResolver
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class ContestantDataSource(context: Context, fensatroContestantId: String) :
    FixturesRepository(context, fensatroContestantId) {

    val requestFactory: WbaRequestBuilderFactory = WbaRequestBuilderFactory(context)

    init {
        // The second null check inside the class lock stops two threads that both saw null from
        // each creating an AuthSession.
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
    }

    override fun getRequestFactory(): BaseApiService {
        return requestFactory
    }

    override fun getTokenProvider(): LanguagePathResolver? {
        return null
    }

    /** The club id (fensatro or legacy) that maps to a fixture id, or null. */
    fun contestantIdFor(matchId: String?): String? = synchronized(lock) {
        fixtureIds.entries.firstOrNull { it.value == matchId }?.key
    }

    /** The match kept under a fixture id, or under the fixture id that a club id maps to. */
    fun findMatch(id: String?): Match? = synchronized(lock) {
        matches[id] ?: fixtureIds[id]?.let { matches[it] }
    }

}
