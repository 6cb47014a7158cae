/*
 * Feeds installment options to an AdapterView through BaseAdapter, and serves filtering through
 * Filterable. The items list is handed by reference to CategoryPresenter, which is returned as the
 * filter. getCount and getView therefore show whatever that shared list holds at the time. Rows
 * are inflated with context, while the filter and the view holders get themeContext. getView
 * reuses rows through a holder kept in the view tag.
 */
package app.checkout.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.annotation.RestrictTo
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.checkout.format.InstallmentTextFormatter
import app.viewbinding.InstallmentViewBinding
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.R.id as ViewIds

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class InstallmentAdapter(private val context: Context, private val themeContext: Context) : BaseAdapter(), Filterable {

    /**
     * Nothing in this class adds to the list. It is filled only through the reference shared with
     * the filter below.
     */
    private val items = listOf<InstallmentModel>().toMutableList()

    private val filter = CategoryPresenter(themeContext, items)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): InstallmentModel {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so they change whenever the list contents change.
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val holder: CardViewHolder
        val layout: View

        // The first use inflates the row and stores its holder in the tag. Later calls reuse the
        // recycled view and its holder. A recycled view whose tag is not a CardViewHolder throws
        // ClassCastException.
        if (view == null) {
            val root = LayoutInflater.from(context).inflate(R.layout.installment_view, parent, false)
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(root, ViewIds.textView_installmentOption)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(ViewIds.textView_installmentOption)
                )
            // The inflated root must be a LinearLayout, or this cast throws.
            val binding = InstallmentViewBinding(root as LinearLayout, textView)
            layout = binding.root
            holder = CardViewHolder(binding, themeContext)
            layout.tag = holder
        } else {
            layout = view
            holder = view.tag as CardViewHolder
        }


        val item = getItem(position)

        // The text is formatted again on every call, because a recycled row still shows the
        // previous item's text.
        holder.binding.textView.text = InstallmentTextFormatter.format(holder.localizedContext, item)

        return layout
    }
}
