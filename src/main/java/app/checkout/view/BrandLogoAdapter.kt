/*
 * Shows a row of card-brand logos in a RecyclerView and dims brands that are not enabled.
 * onCreateViewHolder inflates the brand_logo layout and builds a BrandLogoBinding by hand.
 * onBindViewHolder sets the alpha and passes the image load to ImageLoader. BrandLogoDiffCallback
 * lets ListAdapter work out row changes whenever a new list is submitted.
 */
package app.checkout.view

import address.ImageLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.checkout.data.BrandLogoItem
import app.viewbinding.BrandLogoBinding
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.R.id as ViewIds

internal class BrandLogoAdapter : ListAdapter<BrandLogoItem, BrandLogoViewHolder>(BrandLogoDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandLogoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.brand_logo, parent, false)
        // A layout without imageView_brandLogo fails here, when the holder is created, with a
        // NullPointerException that names the missing ID.
        val imageView = ViewBindings.findChildViewById<RoundCornerImageView>(view, ViewIds.imageView_brandLogo)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageView_brandLogo)
            )
        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        val binding = BrandLogoBinding(view as FrameLayout, imageView)

        return BrandLogoViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BrandLogoViewHolder, position: Int) {
        val item = getItem(position)

        // Disabled brands get 0.2 alpha and enabled ones 1.0. The alpha is set on every bind
        // because a recycled view keeps the previous item's value.
        val alpha = if (item.enabled) Opaque else Translucent

        with(viewHolder.binding) {
            imageViewBrandLogo.alpha = alpha

            ImageLoader.load(imageViewBrandLogo, item.url, item.brand.id)
        }
    }

    internal class BrandLogoViewHolder(val binding: BrandLogoBinding) : RecyclerView.ViewHolder(binding.root)

    internal object BrandLogoDiffCallback : DiffUtil.ItemCallback<BrandLogoItem>() {

        /**
         * Rows are matched by brand id, so two entries with the same id count as one item.
         */
        override fun areItemsTheSame(
            oldItem: BrandLogoItem,
            newItem: BrandLogoItem
        ): Boolean = oldItem.brand.id == newItem.brand.id

        /**
         * Uses BrandLogoItem's equals. When it reports a difference for a matching brand id,
         * DiffUtil rebinds that row in place.
         */
        override fun areContentsTheSame(
            oldItem: BrandLogoItem,
            newItem: BrandLogoItem
        ): Boolean = oldItem == newItem
    }

    private companion object {

        const val Translucent = .2F

        const val Opaque = 1F
    }
}
