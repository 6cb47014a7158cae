/*
 * Fills a quiz summary card from a three-element result list: correct count, total and a score
 * message. The two counts and the share text are written into shared refs, so any holder of the
 * same refs reads them after invoke. A band from QuizSession.compareToHalf picks which lead and
 * supplementary phrase arrays to draw from, and the answer bars show dataSource.items.
 */
package app.ui

import android.content.Context
import app.quiz.QuizCarouselAdapter
import app.feed3.QuizSession
import de.galvovio.west_ham_united.R
import kotlin.jvm.internal.Ref
import kotlin.random.Random

internal class QuizResultUpdater(
    val firstAnswer: Ref.ObjectRef<String>,
    val secondAnswer: Ref.ObjectRef<String>,
    val binding: QuizCarouselAdapter.QuizSummaryViewHolder,
    val holder: NewsScreenHolder,
    val contextRef: Ref.ObjectRef<Context>,
    val shareText: Ref.ObjectRef<String>
): (List<String>?) -> Unit {
    override fun invoke(data: List<String>?) {
        firstAnswer.element = data?.get(0).toString()
        secondAnswer.element = data?.get(1).toString()
        val scoreMessage = data?.get(2).toString()
        binding.scoreLabel.text = scoreMessage

        val dataSource = holder.dataSource
        val analysisBand = QuizSession.compareToHalf(
            firstAnswer.element.toIntOrNull(),
            secondAnswer.element.toIntOrNull()
        )
        val context = contextRef.element
        // Band 0 uses the band_1 arrays, band 2 the band_3 arrays, and any other value the band_2
        // arrays; one entry is picked at random, so each array needs at least one entry.
        val supplementaryLine = when (analysisBand) {
            0 -> context.resources.getStringArray(R.array.quiz_phrases_band_1_supplementary_line)
            2 -> context.resources.getStringArray(R.array.quiz_phrases_band_3_supplementary_line)
            else -> context.resources.getStringArray(R.array.quiz_phrases_band_2_supplementary_line)
        }.let { it[Random.nextInt(0, it.size)] }

        binding.supplementaryLabel.text = supplementaryLine

        val leadLine = when (analysisBand) {
            0 -> context.resources.getStringArray(R.array.quiz_phrases_band_1_lead_line)
            2 -> context.resources.getStringArray(R.array.quiz_phrases_band_3_lead_line)
            else -> context.resources.getStringArray(R.array.quiz_phrases_band_2_lead_line)
        }.let { it[Random.nextInt(0, it.size)] }

        binding.leadTextLabel.text = leadLine

        val answers = dataSource.items
        binding.answerBars?.setAnswerList(
            answers,
            secondAnswer.element.toInt(),
            null
        )

        shareText.element = "I answered ${firstAnswer.element} out of ${secondAnswer.element} correctly on the Riverside Quiz."
    }
}
