/*
 * Opens the quiz item's video when tapped, through the owner's share helper, into the video_frame
 * container of the owner's activity, passing the video name and its 640x360 thumbnail. The
 * permission outcome goes to ImagePermissionListener, which toggles the item's play button.
 * Nothing happens when shareHelper is null, and the owner's activity must be an AppCompatActivity.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.quiz.QuizCarouselAdapter
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuizMedia

class QuizItemClickListener(
    internal val owner: NewsScreenHolder,
    private val entryId: String,
    private val quizMedia: FieldCcQuizMedia,
    private val viewHolder: QuizCarouselAdapter.QuizItemViewHolder
): View.OnClickListener {
    override fun onClick(view: View) {
        owner.shareHelper?.openPlayer(
            owner.activity as AppCompatActivity,
            R.id.video_frame,
            entryId,
            true,
            quizMedia.fieldMediaCcVideoEntity.name,
            quizMedia.fieldMediaCcVideoEntity.fieldCcThumbnailImage.uriCc640x360,
            ImagePermissionListener(viewHolder)
        )
    }
}
