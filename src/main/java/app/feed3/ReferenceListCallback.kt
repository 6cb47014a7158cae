package app.feed3

import adapter.ListItem
import app.feed5.ContentLinkItem
import callbacks.Callbacks
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference

/**
 * The quizzes list: the content references of type "cc_quiz" become quiz rows (ContentLinkItem),
 * in feed order; the list is emitted once and the source completes (as PathAliasMatcher does with
 * the same references).
 */
class ReferenceListCallback(
    val emitter: Callbacks.Callback<List<ListItem>>,
    val result: ArrayList<ListItem>
) : Function1<List<FieldCcContentReference?>?, Unit> {
    override fun invoke(references: List<FieldCcContentReference?>?) {
        result.clear()
        references?.forEach { reference ->
            if (reference != null && reference.type == "cc_quiz") {
                result.add(ContentLinkItem(reference))
            }
        }
        emitter.onNext(result)
        emitter.onComplete()
    }
}
