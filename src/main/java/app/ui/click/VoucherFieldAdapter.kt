/*
 * Shows a list of voucher fields as label and value rows in a RecyclerView. Rows are inflated with
 * the adapter's context, and their views are looked up one by one. Labels are resolved from a
 * separate localized context that each view holder carries. ListAdapter compares submitted lists
 * with an equality-based callback, so rows match only when their field objects are equal.
 */
package app.ui.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.VoucherFieldBinding
import de.galvovio.west_ham_united.R
import model.VoucherField

internal class VoucherFieldAdapter(
    private val context: Context,
    private val localizedContext: Context,
) : ListAdapter<VoucherField, VoucherFieldAdapter.FieldViewHolder>(VoucherFieldAdapter.FieldDiffCallback.INSTANCE) {

    /**
     * Keeps the localized context so each bind can resolve label strings without reaching back
     * into the adapter.
     */
    class FieldViewHolder(val binding: VoucherFieldBinding, val localizedContext: Context) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.apply {
            // Only labels are looked up through the localized context; values are shown exactly as
            // stored.
            textViewInformationLabel.text = holder.localizedContext.getString(item.labelResId)
            textViewInformationValue.text = item.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        // Inflates with the adapter's context rather than the parent's, so the row takes its theme
        // from that context.
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.full_voucher_information_field, parent, false)
        // Look up the row's views, failing on the first one that is missing.
        var missingId = R.id.informationSeparator
        // missingId moves ahead before each lookup, so the error names the first view not found;
        // for example, a missing label reports textView_informationLabel.
        val informationSeparator = ViewBindings.findChildViewById<View>(view, R.id.informationSeparator)
        if (informationSeparator != null) {
            missingId = R.id.textView_informationLabel
            val textViewInformationLabel = ViewBindings.findChildViewById<TextView>(view, R.id.textView_informationLabel)
            if (textViewInformationLabel != null) {
                missingId = R.id.textView_informationValue
                val textViewInformationValue = ViewBindings.findChildViewById<TextView>(view, R.id.textView_informationValue)
                if (textViewInformationValue != null) {
                    // The root is cast to LinearLayout, which throws ClassCastException if the
                    // layout's root is another type.
                    val simpleVoucherConfirmationView = VoucherFieldBinding(
                        view as LinearLayout,
                        informationSeparator,
                        textViewInformationLabel,
                        textViewInformationValue
                    )
                    return FieldViewHolder(simpleVoucherConfirmationView, localizedContext)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    internal class FieldDiffCallback : DiffUtil.ItemCallback<VoucherField>() {
        /**
         * Identity is also decided by equality, so a field whose value changes counts as one
         * removed item plus one new item, not as an in-place update.
         */
        override fun areItemsTheSame(oldItem: VoucherField, newItem: VoucherField): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: VoucherField, newItem: VoucherField): Boolean = oldItem == newItem

        companion object {
            /**
             * A single stateless instance is shared by every adapter.
             */
            @JvmField
            val INSTANCE = FieldDiffCallback()
        }
    }
}
