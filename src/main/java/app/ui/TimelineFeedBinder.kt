package app.ui

import android.view.View
import app.feed5.TimelineFeedItem
import app.garbefen.MatchCenterAdapter
import app.garbefen.MultiClickListener
import app.match.PlatformComponent
import app.ui.click.DispatchingClickListener
import app.ui2.MessageCallback
import app.images.ImageLoader
import de.galvovio.west_ham_united.R

/**
 * Binds a timeline feed item: the image, the heading, and either a call-to-action button or a
 * click on the whole item.
 */
class TimelineFeedBinder : PlatformComponent() {
    companion object{
        @JvmStatic
        fun bindFeed(
            mtabItem: TimelineFeedItem, holder: MatchCenterAdapter.PromotionViewHolder, callback: MessageCallback?
        ) {
            val item = mtabItem.feed
            // this is the experience for a timeline feed list item
            // we have a layout like below:
            // Image on top (Image)
            // Heading below the Image (fieldCcHeading)
            // Button, if there is a value in fieldCcLink.title, show the button.
            // if there is no value in fieldCcLink.title, the whole element (image & heading) should
            // be clickable

            // get the image first
            // show the 960x540px resolution
            // the field might be missing (null)
            val imageUrl = item?.fieldCcImage?.fieldMediaImage
            // Without media the image view is left untouched.
            if (imageUrl != null) {
                ImageLoader.loadFocusedImage(
                    holder.image, imageUrl.focalPoint, imageUrl.uriCc960x540, R.drawable.ic_image_placeholder
                )
            }

            // heading
            // again, might be missing
            val heading = item?.fieldCcHeading

            // will remove the view if heading is null
            if (heading == null || heading.isBlank()) {
                // A blank heading is treated like a missing one.
                holder.heading?.visibility = View.GONE

            }else{
                holder.heading?.visibility = View.VISIBLE
                holder.heading?.text=heading
            }

            // call to action button
            // might also be missing (null)
            val ctaText = item?.fieldCcLink?.title

            // check if we have a button
            val cta_container_visible = ctaText != null && !ctaText.isBlank()
            val rootView = holder.itemView
            if (cta_container_visible) {
                holder.ctaButtonText.text=ctaText

                // Clicks are exclusive. With a button only the button responds, so the root's
                // listener is cleared for recycled holders.
                rootView?.setOnClickListener(null) // clear

                // button clickable
                holder.ctaButtonContainer.visibility = View.VISIBLE

                holder.ctaButtonContainer.setOnClickListener(MultiClickListener(8, callback, mtabItem))
            } else {
                holder.ctaButtonContainer.visibility = View.GONE
                // Cleared along with hiding, so a recycled holder's hidden button keeps no old
                // listener.
                holder.ctaButtonContainer.setOnClickListener(null)

                // button not visible, the whole item is clickable
                rootView?.setOnClickListener(DispatchingClickListener(7, callback, mtabItem))
            }
        }
    }
}
