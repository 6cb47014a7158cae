package app.ui.listeners

import android.view.View
import app.quiz.QuizFragment
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.SearchTermItem
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener
import kotlin.jvm.internal.Ref

/**
 * Click listener of a recent search term's delete button and of the quiz result's share button;
 * [kind] selects which action runs on [target] and [item].
 */
class LinkClickListener(val kind: Int, val target: Any?, val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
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
