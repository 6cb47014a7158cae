/*
 * Binds a FixturesRepository to one contestant id, supplying its own WbaRequestBuilderFactory as
 * the request factory and no token provider, and creates the shared AuthSession during
 * construction if none exists yet.
 */
package app.feeds

import android.content.Context
import app.net.BaseApiService
import app.session.AuthSession
import app.fixtures.FixturesRepository
import app.network.WbaRequestBuilderFactory
import app.locale2.LanguagePathResolver

class ContestantDataSource(context: Context, fensatroContestantId: String) :
    FixturesRepository(context, fensatroContestantId) {

    val requestFactory: WbaRequestBuilderFactory = WbaRequestBuilderFactory(context)

    init {
        // The null check is repeated inside the class lock, so a session another thread stored
        // meanwhile is kept rather than replaced.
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

}
