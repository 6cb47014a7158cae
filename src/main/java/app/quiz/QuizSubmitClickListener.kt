/*
 * Handles the quiz form's submit button: it reads the favourite-team text, the personal-message
 * text and the shirt checkbox. When both texts are filled in, it shows the progress view and
 * builds a QuizFormSubmissionDataBody. It sends that body through an API service made with a
 * ResultPoster, which shares the dialog reference. The progress view is hidden again when the call
 * finishes or fails. Empty fields only raise a toast.
 */
package app.quiz

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.network.WbaRequestBuilderFactory as NetworkServiceFactory
import app.rx.AppSchedulers
import mainthread.MainScheduler
import kotlin.jvm.internal.Ref
import app.fensatro.api.FensaTroApi as ClubCmsRequest
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.QuizFormSubmissionDataBody

class QuizSubmitClickListener(
        private val quizEntity: Quiz_entity,
        private val favTeamInput: EditText,
        private val personalMessageInput: EditText,

        private val checkBox: CheckBox,
        private val progressView: View,
        private val quizFragment: QuizFragment,
        private val shirtId: String?,
        private val alertDialog: Ref.ObjectRef<AlertDialog?>
) : View.OnClickListener {

    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        val INITIAL_POS = QuizFragment.INITIAL_POSITION
        val target_id = quizEntity.field_cc_submission_form?.targetId;
        val quizId = quizEntity.quiz_id
        val mQuizSubFormFavTeamInput = favTeamInput.text.toString()
        val mQuizSubFormDaydreamInput = personalMessageInput.text.toString()
        var shirtImage = checkBox.isChecked

        // Only emptiness is checked, so input made only of spaces counts as filled in.
        if (mQuizSubFormFavTeamInput.isNotEmpty()&& mQuizSubFormDaydreamInput.isNotEmpty() ) {
            val resultPoster = ResultPoster(quizFragment, alertDialog)
            // send submission
            progressView.visibility = View.VISIBLE
            // With no database nothing is sent, and the progress view is hidden straight away.
            quizFragment.database?.let {
                // The submission body needs the form's target id, so a form without one throws
                // here after the progress view has been shown.
                target_id!!
                val networkService = NetworkServiceFactory(it.context)
                // The checkbox is checked and shirtId is "7" gives ["7"]; an unchecked box or a
                // null shirtId gives an empty array.
                val shirtArray = if (shirtImage && shirtId != null) arrayOf(shirtId) else arrayOf()

                val quizFormSubmissionDataBody = QuizFormSubmissionDataBody(quizId, target_id, mQuizSubFormFavTeamInput, mQuizSubFormDaydreamInput, shirtArray)

                val apiService = networkService.createService(resultPoster) as ClubCmsRequest
                val call = apiService.getTarget(quizFormSubmissionDataBody)
                // In RxJava the last observeOn sets where the subscribe callbacks run, here
                // MainScheduler.get(). Both the success and error callbacks hide the progress
                // view, so it never stays visible after the call ends.
                call.subscribeOn(AppSchedulers.callbackScheduler)
                        .observeOn(AppSchedulers.dataBaseScheduler)
                        .subscribeOn(AppSchedulers.callbackScheduler)
                        .observeOn(MainScheduler.get())
                        .subscribe({ progressView.visibility = View.GONE }, { progressView.visibility = View.GONE })
            } ?: run { progressView.visibility = View.GONE }

        } else {
            Toast.makeText(quizFragment.context, "Please, fill in all the required fields.", Toast.LENGTH_SHORT).show()
        }
    }
}
