package app.feed3

import android.content.Context
import app.feeds.ClubFeedManager

/**
 * The line-up predictor's player source: api is the shared ClubFeedManager, which loads a team's
 * players from the database and then the club's API.
 */
class PlayersRepository(context: Context?) {
    val api: ClubFeedManager

    init {
        if (ClubFeedManager.instance == null) {
            synchronized(ClubFeedManager::class.java) {
                if (ClubFeedManager.instance == null) {
                    ClubFeedManager.instance = ClubFeedManager(context)
                }
            }
        }
        api = ClubFeedManager.instance!!
    }

    companion object {
        var instance: PlayersRepository? = null
    }
}
