/*
 * Holds quizzes by id and a subject for their updates, and starts two background loads when
 * constructed. It first makes sure the ClubFeedRepository and ContentReferenceRepository
 * singletons exist. Content references go to QuizCacheFiller, and club feeds go through
 * QuizTimelineFilter to QuizListLoadedRef. Both loads subscribe on the io scheduler and deliver on
 * the computation scheduler, so results arrive after the constructor has returned.
 */
package app.feed3

import android.content.Context
import app.feeds.ClubFeedRepository
import app.feeds.ContentReferenceRepository
import subjects.CartSubject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity

class QuizRepository(context: Context?) {

    companion object {
        var instance : QuizRepository? = null
    }

    val quizzes = HashMap<String, Quiz_entity>(0)
    val quizUpdates = CartSubject<HashMap<String, Quiz_entity>>()
    init {
        if (ClubFeedRepository.instance == null) {
            synchronized(ClubFeedRepository::class.java) {
                if (ClubFeedRepository.instance == null) {
                    ClubFeedRepository.instance = ClubFeedRepository(context)
                }
            }
        }
        val leagueRepo = ClubFeedRepository.instance
        if (ContentReferenceRepository.instance == null) {
            synchronized(ContentReferenceRepository::class.java) {
                if (ContentReferenceRepository.instance == null) {
                    ContentReferenceRepository.instance = ContentReferenceRepository(context)
                }
            }
        }
        val cFeeder = ContentReferenceRepository.instance!!
        // Only the fetch call holds the repository's lock. The returned stream is subscribed after
        // the lock is released, and its errors go to IgnoreErrorHandler3.
        synchronized(cFeeder) { cFeeder.fetchContentReferences() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(QuizCacheFiller(this), IgnoreErrorHandler3)

        // Feed results pass through QuizTimelineFilter before QuizListLoadedRef. Errors go to
        // RequestErrorRef.
        synchronized(leagueRepo!!) { leagueRepo.fetchFeeds() }
                .subscribeOn(Schedulers.io())
                .map(QuizTimelineFilter)
                .observeOn(Schedulers.computation())
                .subscribe(ConsumerDelegate(0, QuizListLoadedRef(this)), ConsumerDelegate(0, RequestErrorRef(this)))
    }

}
