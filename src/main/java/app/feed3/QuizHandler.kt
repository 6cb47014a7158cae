package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity
import subjects.CartSubject

/**
 * Takes the quiz with quizId out of each quiz map the repository publishes and hands it to subject;
 * a map without that quiz hands on nothing.
 */
class QuizHandler(
    private val repository: QuizRepository,
    private val quizId: String?,
    private val subject: CartSubject<Quiz_entity>
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val quizzes = value as Map<String, Quiz_entity>
        // Writers fill the map under the repository's monitor, so it is read under it too.
        val quiz = synchronized(repository) { quizzes[quizId] }
        if (quiz != null) {
            subject.emit(quiz)
        }
        return quizzes
    }
}
