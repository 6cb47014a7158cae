package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm

/**
 * Body of a quiz form submission: the quiz, the form target, the two text answers and the chosen
 * shirt ids (empty when none).
 */
data class QuizFormSubmissionDataBody(
    val quizId: String?,
    val targetId: String,
    val favouriteTeam: String,
    val personalMessage: String,
    val shirts: Array<String>,
)
