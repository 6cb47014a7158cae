/*
 * Single click handler that dispatches on clickType to one of several owner and payload pairs.
 * These cover item clicks on a match-center adapter, image, option, playlist and video-category
 * selections, a login dialog's register action, and a timeline link. Any other value needs a
 * non-null ItemListener owner. owner and payload are cast to the types each case expects, so a
 * mismatched pairing throws ClassCastException when clicked.
 */
package app.garbefen

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AlertDialog

import app.ui.MessageForwarder
import app.ui2.MessageCallback
import app.gallery.ImageAdapter
import app.feed5.TimelineFeedItem
import app.time.VideoListAdapter
import options.OptionClickListener
import options.PersonalisationOption
import app.login.LoginPrompt as LoginDialogHolder
import app.click.PlaylistAdapter as SelectableItemAdapter
import model.VideoTile
import adapter.ListItem

import de.galvovio.west_ham_united.ui.login_register.LoginActivity

internal class MultiClickListener(
    private val clickType: Int,
    private val owner: Any?,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            // Types 0 to 2 pass the holder's item to the adapter's listener; if that listener is
            // null, nothing happens.
            0 -> (owner as MatchCenterAdapter).itemListener?.onItemClick((payload as MatchCenterAdapter.QuizViewHolder).item)
            1 -> (owner as MatchCenterAdapter).itemListener?.onItemClick((payload as MatchCenterAdapter.ContentReferenceViewHolder).item)
            2 -> (owner as MatchCenterAdapter).itemListener?.onItemClick((payload as MatchCenterAdapter.NewsTextImageViewHolder).item)
            3 -> (owner as ImageAdapter).listener?.let { (it as MessageForwarder).forward(payload as String) }
            4 -> (owner as OptionClickListener).onOptionClick(payload as PersonalisationOption)
            // Opens the login screen with ARG_IS_OPEN_REGISTER set, then dismisses the payload
            // dialog. A null context skips the launch, but the dialog is still dismissed.
            5 -> {
                val dialog = owner as LoginDialogHolder
                val context = dialog.context
                val intent = Intent(context, LoginActivity::class.java).apply {
                    putExtra("ARG_IS_OPEN_REGISTER", true)
                }
                context?.startActivity(intent)
                (payload as AlertDialog).dismiss()
            }
            6 -> with (owner as SelectableItemAdapter) { listener?.onItemSelected(payload as VideoTile) }
            7 -> with (owner as VideoListAdapter) {
                // An empty category string is ignored.
                with (payload as String) { if (isNotEmpty()) listener?.onCategorySelected(this) }
            }
            8 -> {
                // A null feed or link passes null to showMessage, and a null owner skips the call.
                val item = payload as TimelineFeedItem
                (owner as MessageCallback?)?.showMessage(
                    item.feed?.fieldCcLink?.uri
                )
            }
            else -> (owner as ItemListener).onItemClick(payload as ListItem)
        }
    }
}
