package app.functions

import de.galvovio.west_ham_united.MainActivity

// Opens the received link unless it is the "none_1@" placeholder.
class HandlePendingLink(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        // The placeholder means there is no pending link. Any other string is opened as a quiz
        // with no second argument.
        if (p1 != "none_1@") {
            activity.openQuiz(p1, null)
        }
    }
}
