package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.garbefen.MultiClickListener
import app.images.ImageLoader
import app.ui.click.DispatchingClickListener
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.squareup.picasso.e0_2
import com.squareup.picasso.h0_2
import com.squareup.picasso.q_2
import com.squareup.picasso.u_2
import de.galvovio.west_ham_united.R

/**
 * items is read and rewritten by the fragment, which then calls notifyDataSetChanged itself.
 */
class ImageAdapter(val items: MutableList<String>,
                   private val useScaleView: Boolean,
                   val listener: GalleryImageFragment.ImageClickListener?) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iw_image)
        val scaleImageView: SubsamplingScaleImageView =
            view.findViewById(R.id.iw_image_scale)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]

        val resId: Int? = R.drawable.ic_image_placeholder2

        val imageView: ImageView = holder.imageView
        val scaleImageView: SubsamplingScaleImageView = holder.scaleImageView
        if (useScaleView) {
            imageView.visibility = View.GONE
            scaleImageView.visibility = View.VISIBLE
            // The bitmap reaches this holder's scale view later through the callback. A holder
            // reused for another position could then show the wrong image.
            holder.setIsRecyclable(false)
            val callback = PicassoImageCallback(holder)
            scaleImageView.setOnClickListener(MultiClickListener(this, item))
            // A null or empty item is swapped for a fixed URL so a request can still be built.
            val imageUrl: String = if (item.isNullOrEmpty()) {
                "http://local"
            } else {
                item
            }
            // load the bitmap through Picasso and hand it to the scale view via the callback
            val creator = u_2.d().e(imageUrl)
            // The same resource serves as both error and placeholder image. A zero id throws
            // before the load starts.
            resId?.let {
                if (it == 0) {
                    throw IllegalArgumentException("Error image resource invalid.")
                }
                creator.d = it
                if (it == 0) {
                    throw IllegalArgumentException("Placeholder image resource invalid.")
                }
                creator.c = it
            }
            val started = System.nanoTime()
            h0_2.a()

            val data = creator.b
            val hasImage = !(data.a == null && data.b == 0)

            // Returns here before any request is built.
            if (!hasImage) {
                creator.a.a(callback)
                creator.b()
                return
            }

            val request = creator.a(started)
            val key = h0_2.b(request)
            // A bitmap returned for key goes straight to the callback, marked MEMORY, and no
            // further request is made.
            if (q_2.a(0)) {
                val bitmap = creator.a.f(key)
                if (bitmap != null) {
                    creator.a.a(callback)
                    callback.a(bitmap, u_2.e.MEMORY)
                    return
                }
            }
            creator.b()
            e0_2(creator.a, callback, request, key, creator.d)
                .let { creator.a.c(it) }
        } else {
            // The plain image path keeps the holder recyclable and sends clicks through
            // DispatchingClickListener.
            imageView.visibility = View.VISIBLE
            scaleImageView.visibility = View.GONE
            ImageLoader.load(imageView, item, resId, null, null)
            imageView.setOnClickListener(DispatchingClickListener(this, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_gallery_image_item, parent, false)

        return ImageViewHolder(view)
    }
}
