/*
 * Keeps only timeline entries whose content reference type is cc_quiz, dropping entries without a
 * reference, and sorts them with EventTimelineComparator. A null list throws.
 */
package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed

object QuizTimelineFilter : kotlin.Function1<Any?, Any?> {
    override fun invoke(carrier: Any?): Any? {
        val timeline = carrier as List<*>?
        val list = timeline!!.filter { (it as EventTimelineFeed).fieldCcContentReference?.type == "cc_quiz" }
        return list.sortedWith(EventTimelineComparator<Any>())
    }
}
