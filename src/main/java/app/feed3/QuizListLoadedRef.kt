/*
 * Function reference bound to a quiz repository's onSuccessLoaded. For each timeline feed that has
 * a content reference and a node id, it builds a quiz entity and stores it in the repository's
 * quiz map under the repository's lock. After the loop it publishes the whole map.
 */
package app.feed3

import kotlin.jvm.internal.g_2
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity

class QuizListLoadedRef(receiver: Any) : g_2(1, receiver, QuizRepository::class.java, "onSuccessLoaded", "onSuccessLoaded(Ljava/util/List;)V", 0), Function1<List<EventTimelineFeed>, Any?> {
    override fun invoke(p1: List<EventTimelineFeed>) {
        val repo = this.receiver as QuizRepository
        for (feed in p1) {
            val reference: FieldCcContentReference = feed.fieldCcContentReference ?: continue
            val nid = reference.nid ?: continue
            // The key is the id as whole-number text, so two feeds with the same id overwrite one
            // entry.
            val quizId = nid.toLong().toString()
            val quizEntity = Quiz_entity(quizId, reference.title, reference.fieldHero, reference.fieldCcQuestions, reference.fieldCcQuizSponsor, reference.fieldCcSubmissionCta, reference.fieldCcSubmissionForm, reference.fieldCcSubmissionTitle, reference.fieldCcSubmissionSubtext, reference.submissionForm)

            synchronized(repo) {
                repo.quizzes[quizId] = quizEntity
            }
        }

        val data = repo.quizzes
        // The map is published once, after the loop and outside the lock.
        repo.quizUpdates.onNext(data)
    }
}
