/*
 * A deprecated ConstraintLayout that inflates a tile layout with a thumbnail, a title and a
 * subtitle, and fills them in when videoTile is assigned. The first instance built creates a u_2
 * over an HTTP client that has its own SSL context and hostname verifier, and stores it in the
 * companion so later instances reuse it. Every constructor delegates to the four-argument one,
 * which binds the three child views by ID and throws if any is missing. imageCallback later sizes
 * the text views from the loaded drawable's aspect ratio.
 */
package com.alletec.doris.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.squareup.picasso.e
import com.squareup.picasso.t_2
import com.squareup.picasso.u_2
import databinding.VideoTileViewBinding
import de.galvovio.west_ham_united.R
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import model.VideoTile
import ssl.CustomHostnameVerifier
import ssl.CustomTrustManager
import tf.y_2

@java.lang.Deprecated
open class VideoTileView : ConstraintLayout {

    val binding: VideoTileViewBinding
    val picasso: u_2


    // Loads the tile's thumbnail into the image view and shows its title and subtitle; a tile is required.
    var videoTile: VideoTile? = null
        set(value) {
            field = value
            // Assigning null throws NullPointerException here, after the field has already been
            // set to null.
            value!!
            val requestCreator = picasso.e(value.thumbnailUrl)
            requestCreator.into(binding.thumbnailImageView, imageCallback)
            binding.thumbnailImageView.measuredWidth
            binding.titleTextView.text = value.title
            binding.subtitleTextView.text = value.subtitle
        }

    /**
     * The shorter constructors fill in null attrs and zero style values; defStyleRes reaches the
     * last constructor but is not passed to super.
     */
    constructor(context: Context) : this (context,  null)

    constructor( context: Context,  attrs: AttributeSet? ) : this(context, attrs, 0)

    constructor(context: Context,  attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    constructor( context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Reuses the companion's u_2 when one exists; otherwise builds one below and stores it via
        // also, so later views share it.
        picasso = sharedPicasso ?: run {
            val client = y_2.a_2()
            try {
                // A fresh SSLContext gets CustomTrustManager as its only trust manager and no key
                // managers, and its socket factory is handed to the client.
                val trustAllCerts = arrayOf<TrustManager>(CustomTrustManager())
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustAllCerts, SecureRandom())
                client.d(sslContext.socketFactory, trustAllCerts[0] as X509TrustManager)
                val hostnameVerifier = CustomHostnameVerifier()
                // client.D is cleared only when the new verifier differs from the current
                // client.u, before that is replaced.
                if (hostnameVerifier != client.u) {
                    client.D = null
                }
                client.u = hostnameVerifier
            } catch (e: Exception) {
                // Any SSL setup failure is rethrown unchecked, so the view cannot be constructed.
                throw RuntimeException(e)
            }
            val okHttp = y_2(client)
            val builder = u_2.b_2(context)
            builder.g = false
            val listener = androidx.media3.common.b_2(6)
            // The builder takes the listener and the downloader once each; a second assignment
            // throws IllegalStateException.
            if (builder.e != null) {
                throw IllegalStateException("Listener already set.")
            }
            builder.e = listener
            val downloader = t_2(okHttp)
            if (builder.b != null) {
                throw IllegalStateException("Downloader already set.")
            }
            builder.b = downloader
            builder.a()
        }.also { sharedPicasso = it }

        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this view's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.video_tile_view, this, false)
        addView(view)
        // missingId holds the ID being looked up, so the exception below names the first missing
        // view, checked in the order subtitle, thumbnail, title.
        var missingId = R.id.subtitleTextView
        val subtitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleTextView)
        if (subtitleTextView != null) {
            missingId = R.id.thumbnailImageView
            val thumbnailImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.thumbnailImageView)
            if (thumbnailImageView != null) {
                missingId = R.id.titleTextView
                val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                if (titleTextView != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    binding = VideoTileViewBinding(view as ConstraintLayout, subtitleTextView, thumbnailImageView, titleTextView)

                    // Children are offered focus first; this view takes it only when none of them
                    // want it.
                    descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    // Pixel bounds; the height of 200 matches the height that imageCallback scales
                    // to.
                    thumbnailImageView.maxWidth = 500
                    thumbnailImageView.maxHeight = 200
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    // Limits the text widths to the thumbnail's width when scaled to a height of 200.
    val imageCallback = object: e() {
            // For a 1600 by 900 drawable, 1600 / 900 * 200 is about 355.6, which is truncated to
            // 355 for both text views.
            override fun a() {
                val drawable = binding.thumbnailImageView.drawable
                val imageWidth = drawable.getIntrinsicWidth().toFloat() / drawable.getIntrinsicHeight() *
                        200f
                binding.titleTextView.maxWidth = imageWidth.toInt()
                binding.subtitleTextView.maxWidth = imageWidth.toInt()
            }
        }

    companion object {


        const val DEFAULT_FLAGS = 0

        /**
         * Set once by the first constructor that runs, then shared by every later instance.
         */
        private var sharedPicasso: u_2? = null

    }

}
