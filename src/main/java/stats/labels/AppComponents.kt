package stats.labels

import app.feed2.OptaFeedRefresher
import app.feed2.RefreshThrottle
import app.feed2.SyncFeedRefresher
import app.feeds.CompetitionRepository
import de.galvovio.west_ham_united.WauApplication
import storage.AppRepository

/**
 * The app-wide feed refreshers: the Opta allowed-content repository and the competition
 * (metaconfiguration) repository, each built once, with the two five-minute refreshers and the
 * subscriptions the lifecycle callbacks run them in.
 */
class AppComponents(context: WauApplication) : RefreshThrottle() {
    @JvmField val competitionRepository: CompetitionRepository?
    @JvmField val optaRepository: AppRepository?
    @JvmField val refresher = OptaFeedRefresher(this)
    @JvmField val metaFeedRefresher = SyncFeedRefresher(this)
    @JvmField val disposables = gc.b_2()

    init {
        if (CompetitionRepository.instance == null) {
            synchronized(CompetitionRepository::class.java) {
                if (CompetitionRepository.instance == null) {
                    CompetitionRepository.instance = CompetitionRepository(context)
                }
            }
        }
        competitionRepository = CompetitionRepository.instance
        if (AppRepository.instance == null) {
            synchronized(AppRepository::class.java) {
                if (AppRepository.instance == null) {
                    AppRepository.instance = AppRepository(context)
                }
            }
        }
        optaRepository = AppRepository.instance
    }

    companion object {
        @JvmField var instance: AppComponents? = null
    }
}
