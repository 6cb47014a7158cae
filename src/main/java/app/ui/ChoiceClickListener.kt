/*
 * Handles a tap on a quiz answer, with id picking one of two screens. For id 0, the answer and
 * question id go to the renderer's feed listener as action 1. Otherwise the tapped FieldCcChoice
 * is scored against the current question in dataSource, which gains true or false in items and
 * refreshes its progress, and the QuizListener receives a list of choices.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.feed3.QuizSession
import app.player.VideoPlayerFragment
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcChoice
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion

/**
 * Id 0 expects a NewsContentRenderer with String data and a String question; any other id expects
 * a NewsScreenHolder, a FieldCcChoice and a nullable QuizListener.
 */
internal class ChoiceClickListener(
    private val view: Any,
    private val id: Int,
    private val data: Any,
    private val question: Any
): View.OnClickListener {
    override fun onClick(p0: View?) {
        when (id) {
            0 -> {
                (view as NewsContentRenderer).run {
                    val answer = data as String
                    val questionId = question as String
                    // answer and question id are sent joined by a separator
                    feedListener.onAction(
                        1,
                        "$answer@###@$questionId"
                    )
                }
            }
            else -> {
                (view as NewsScreenHolder).run {
                    val answer = data as FieldCcChoice
                    val listener = question as QuizSession.QuizListener?

                    if (shareHelper != null) {
                        (activity as AppCompatActivity).run {
                            // When a share helper is present, the player fragment tagged with
                            // cachedTitle is looked up, and if it is found, its playKit is called
                            // into before the answer is scored.
                            val fragment =
                                supportFragmentManager.findFragmentByTag(cachedTitle) as VideoPlayerFragment?
                            fragment?.playKit?.run {
                                b?.c()
                            }
                        }
                    }

                            dataSource.run {
                                val answers = (questions[currentIndex] as FieldCcQuestion).fieldCcChoices
                                var choices: ArrayList<FieldCcChoice> = ArrayList()

                                // A correct pick replaces the list with that single choice and
                                // stops the loop, while a wrong pick records false and the loop
                                // still collects every choice. For choices A, B and C, a wrong B
                                // gives [A, B, C] and a correct B gives [B].
                                for (choice in answers) {
                                    if (choice.id == answer.id) {
                                        // A null fieldCcIsCorrect counts as a wrong answer.
                                        val isCorrect = choice.fieldCcIsCorrect?.equals("yes")
                                        val scoreList = items
                                        if (isCorrect != null && isCorrect) {
                                            scoreList.add(true)
                                            updateProgress()

                                            choices = arrayListOf(choice)
                                            break
                                        }
                                        else {
                                            scoreList.add(false)
                                            updateProgress()
                                        }
                                    }
                                    choices.add(choice)
                                }

                                listener?.onResult(choices)
                            }
                        }
            }
        }
    }
}
