package app.ui.listeners

import android.view.View
import app.quiz.QuizFragment
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.SearchTermItem
import app.tracks.BaseTrackAdapter
import app.tracks.TrackGroupItem
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener
import kotlin.jvm.internal.Ref

/**
 * Click listener of a player track row, a recent search term's delete button and the quiz result's share button;
 * [kind] selects which action runs on [target] and [item].
 */
class LinkClickListener(val kind: Int, val target: Any?, val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // The row's track is selected on the adapter's renderers, then the dialog closes.
                val adapter = target as BaseTrackAdapter
                val track = item as TrackGroupItem
                val trackSelector = adapter.trackSelector ?: return
                val trackGroups = adapter.mappedTrackInfo?.getTrackGroups(0) ?: return
                var builder = trackSelector.parameters.buildUpon()
                for (rendererIndex in adapter.selectedIndices) {
                    builder = builder.setRendererDisabled(rendererIndex, false).setSelectionOverride(
                        rendererIndex, trackGroups, DefaultTrackSelector.SelectionOverride(track.groupIndex, track.trackIndex))
                }
                trackSelector.setParameters(builder)
                adapter.onTrackSelection(trackGroups.get(track.groupIndex).id)
                adapter.popupWindow?.dismiss()
            }
            5 -> {
                // The term is removed from the stored searches; no listener, no call.
                val adapter = target as RetailCategoryAdapter
                val searchTerm = item as SearchTermItem?
                (adapter.linkListener as RetailCategoryListener?)?.onFilterRemoved(searchTerm?.term)
            }
            else -> {
                // The share text is read from the ref at click time, so it is the latest result.
                val listener = target as QuizFragment.QuizFormListener
                @Suppress("UNCHECKED_CAST")
                val shareMessage = item as Ref.ObjectRef<String>
                listener.shareText(shareMessage.element)
            }
        }
    }
}
