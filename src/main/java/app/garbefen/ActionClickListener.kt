/*
 * Click handler whose action is chosen by clickType. A value of 0 forwards a section item to a
 * match-center adapter's item listener; any other value sends a joined string to a news renderer's
 * feed listener.
 */
package app.garbefen

import android.view.View

import app.feed5.SectionItem
import adapter.ListItem
import app.ui.NewsContentRenderer

internal class ActionClickListener(
    private val owner: Any?,
    private val clickType: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Strings are joined with @###@, so a and b give a@###@b, which is sent as action 1.
        when (clickType) {
            // With type 0, a null owner makes the click do nothing.
            0 -> (owner as ListItem?)?.let {
                (first as MatchCenterAdapter).itemListener?.onItemClick(second as SectionItem)
            }
            else -> (owner as NewsContentRenderer).feedListener.onAction(1, (first as String) + "@###@" + (second as String))
        }
    }
}
