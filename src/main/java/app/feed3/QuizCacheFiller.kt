/*
 * Turns timeline content references into Quiz_entity objects in the repository's quizzes map,
 * keyed by quiz id, then publishes that map through quizUpdates.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity

class QuizCacheFiller(private val repository: QuizRepository) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val value = carrier as List<*>?
        val iterator = value!!.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as FieldCcContentReference?
            if ((reference == null)) continue
            // Null entries and references without a nid are skipped. A null list throws through
            // `!!`.
            val nid = reference.nid ?: continue
            // The id is normalised through Long, so a nid of 42 becomes the key "42". A later
            // reference with the same id replaces the earlier quiz.
            val quizId = nid.toLong().toString()
            val quiz = Quiz_entity(
                quizId,
                reference.title,
                reference.fieldHero,
                reference.fieldCcQuestions,
                reference.fieldCcQuizSponsor,
                reference.fieldCcSubmissionCta,
                reference.fieldCcSubmissionForm,
                reference.fieldCcSubmissionTitle,
                reference.fieldCcSubmissionSubtext,
                reference.submissionForm
            )
            // Each map write is made while holding the repository's monitor.
            synchronized(repository) {
                repository.quizzes[quizId] = quiz
            }
        }
        // The map is published once, after the loop and outside the lock, even when no quiz was
        // added.
        repository.quizUpdates.onNext(repository.quizzes)
    }
}
