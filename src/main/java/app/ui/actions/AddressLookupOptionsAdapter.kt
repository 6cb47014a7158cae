/*
 * Shows a list of LookupOption rows through ListAdapter, which uses LookupOptionDiffCallback to
 * compare submitted lists. onCreateViewHolder inflates the row layout and checks that each child
 * view the binding needs is present before building the holder. onBindViewHolder sets the row's
 * click to pass the option's address to onItemClicked and shows the progress bar from isLoading.
 * The callback given to the constructor is handed to every holder, so a row click reaches the same
 * caller whichever row was tapped.
 */
package app.ui.actions

import app.support.LookupAddress
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.AddressLookupOptionItemBinding
import de.galvovio.west_ham_united.R

/**
 * onItemClicked receives the LookupAddress of the tapped option, not the option itself.
 */
class AddressLookupOptionsAdapter(
    val onItemClicked: (LookupAddress) -> Unit
) : ListAdapter<LookupOption, RecyclerView.ViewHolder>(LookupOptionDiffCallback) {

    /**
     * The holder keeps the callback as well as the binding, so ClickListener kind 0 can call it
     * with only the holder and the option.
     */
    class LookupOptionViewHolder(
        val binding: AddressLookupOptionItemBinding,
        val onItemClicked: (LookupAddress) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    object LookupOptionDiffCallback : DiffUtil.ItemCallback<LookupOption>() {
        
        override fun areItemsTheSame(
            oldItem: LookupOption,
            newItem: LookupOption
        ): Boolean {
            // Both addresses must be present; the values compared for them are always null
            oldItem.address.javaClass
            newItem.address.javaClass
            // Returning true makes DiffUtil treat any old and new option as the same item, so
            // whether a row is rebound is decided by areContentsTheSame alone.
            return true
        }

        override fun areContentsTheSame(
            oldItem: LookupOption,
            newItem: LookupOption
        ): Boolean {
            // What counts as changed content depends on how LookupOption defines equality.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.address_lookup_option_item_view, parent, false)

        // Id of the view looked up last, reported if it is missing
        var missingId = R.id.divider
        // The lookups are nested so that missingId always names the first view not found. For
        // example, if the divider and progress bar exist but the description text is missing,
        // missingId is textView_addressDescription when control drops out of the nesting.
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            // The progress bar id comes from a different library's R class, not from the app's own
            // resources.
            missingId = com.adyen.threeds2.R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, com.adyen.threeds2.R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.textView_addressDescription
                val textViewAddressDescription =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textView_addressDescription)
                if (textViewAddressDescription != null) {
                    missingId = R.id.textView_addressHeader
                    val textViewAddressHeader =
                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textView_addressHeader)
                    if (textViewAddressHeader != null) {
                        // The root must be a ConstraintLayout; any other root type fails this cast
                        // with ClassCastException.
                        val binding = AddressLookupOptionItemBinding(
                            view as ConstraintLayout,
                            divider,
                            progressBar,
                            textViewAddressDescription,
                            textViewAddressHeader
                        )

                        return LookupOptionViewHolder(binding, onItemClicked)
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. getResourceName turns the numeric
        // id into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns the option at this adapter position of the current list.
        val option = getItem(position) as LookupOption

        with (holder as LookupOptionViewHolder) {
            with (binding) {
                // A new listener is set on every bind, so a recycled row reports the address of
                // the option it now shows.
                root.setOnClickListener { onItemClicked(option.address) }

                // isVisible set to false makes the bar GONE, so it takes no space in the layout.
                progressBar.isVisible = option.isLoading

                // The address texts are never bound; binding always ends in this exception
                option.address.javaClass
                throw NullPointerException()
            }
        }
    }
}
