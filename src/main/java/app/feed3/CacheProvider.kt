/*
 * Builds a session manager that holds the shared AuthSession, FeedSource3 and FensaTroRepository
 * objects. Each one is created on first use and reused afterwards. The null check is repeated
 * inside a lock on that type's class, so a thread that waited on the lock picks up the instance
 * the first thread made instead of building a second one.
 */
package app.feed3

import android.content.Context
import app.permission.SessionManager2
import app.session.AuthSession
import app.feeds.FeedSource3

class CacheProvider(context: Context) : SessionManager2(context) {
    val appCache: AuthSession?
    val sponsorStore: FeedSource3?
    val repository: FensaTroRepository?

    init {
        // The same double-checked pattern is used for all three objects, and the fields are read
        // only after each one is set.
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) AuthSession.instance =
                    AuthSession(
                        context
                    )
            }
        }
        appCache = AuthSession.instance
        if (FeedSource3.instance == null) {
            synchronized(FeedSource3::class.java) {
                if (FeedSource3.instance == null) FeedSource3.instance =
                    FeedSource3(
                        context
                    )
            }
        }
        sponsorStore = FeedSource3.instance
        // Constructing FensaTroRepository here also creates the shared CompetitionRepository and
        // starts a background role check, because its constructor does both.
        if (FensaTroRepository.instance == null) {
            synchronized(FensaTroRepository::class.java) {
                if (FensaTroRepository.instance == null) FensaTroRepository.instance =
                    FensaTroRepository(context)
            }
        }
        repository = FensaTroRepository.instance
    }

    companion object {
        @Volatile
        var instance: CacheProvider? = null
    }
}
