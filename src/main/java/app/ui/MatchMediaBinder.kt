package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.state.AppState
import app.util.DensityUtils
import app.garbefen.MatchCenterAdapter
import app.images.ImageLoader
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage

/**
 * Binds match-centre media. fillColor is resolved once per binder and tints the goal, whistle and
 * generic commentary icons.
 */
class MatchMediaBinder(val context: Context) {
    val streamLauncher: StreamLauncher = StreamLauncher(context)
    val fillColor = ContextCompat.getColor(context, R.color.fill_primary)

    companion object {
        /**
         * Shows the 640x360 image of [image] in [view], hiding the view if there is no image url
         */
        @JvmStatic
        fun bindImage(view: ImageView, image: FieldImage?) {
            val optimizedImgUrl = image?.fieldMediaImage?.uriCc640x360
            // The view is hidden when there is no 640x360 url. The loader is still called, so the
            // view is always handed to it.
            if (optimizedImgUrl != null) view.visibility = View.VISIBLE else view.visibility = View.GONE
            ImageLoader.loadImage(view, optimizedImgUrl ?: "", R.drawable.ic_image_placeholder2, null, null)
        }

        /**
         * @param html the html string
         * @param webView the web view to show the html in
         * @param loadingSpinner a spinner to show loading actions on
         */
        @JvmStatic
        fun loadHtml(html: String, webView: WebView, loadingSpinner: View) {
            // Shown before the load starts. ArticleWebViewClient hides it when the page finishes
            // or an error arrives.
            loadingSpinner.visibility = View.VISIBLE
            webView.settings.javaScriptEnabled = true
            // Set before loadDataWithBaseURL so the finish and error callbacks reach this spinner.
            webView.webViewClient = ArticleWebViewClient(loadingSpinner)

            // disable cache
            webView.settings.cacheMode = 2
            webView.isScrollContainer = false

            webView.setOnTouchListener(MoveTouchFilter())
            // Relative links and resources in the html resolve against the app's base url. No
            // history url is kept.
            webView.loadDataWithBaseURL(AppState.environment.apiUrl, html, "text/html", "UTF-8", null)
        }
    }

    fun handleEvent(holder: MatchCenterAdapter.CommentaryViewHolder) {
        throw NullPointerException()
    }

    /**
     * @param v the view to show (e.g. the whole commentary header with the icon)
     * @param target Image view to bind an icon to. Might be any kind of image view
     * @param type how to choose what icon needs to be shown
     */
    fun bindCommentaryIcon(v: View, target: ImageView, type: String?) {
        // Every branch makes v visible, and a null or unknown type gets the generic icon. Card and
        // substitution icons pass a null tint so their own colours stay, while the others use
        // fillColor.
        when (type) {
            "Goal" -> {
                v.visibility = View.VISIBLE
                DensityUtils.setTintedIcon(target, R.drawable.ic_goal_commentary, fillColor)
            }

            "Yellow Card" -> {
                v.visibility = View.VISIBLE
                DensityUtils.setTintedIcon(target, R.drawable.ic_yellow_card_commentary_small, null)
            }

            "Red Card" -> {
                v.visibility = View.VISIBLE
                DensityUtils.setTintedIcon(target, R.drawable.ic_red_card_commentary_small, null)
            }

            "Substitute" -> {
                v.visibility = View.VISIBLE
                DensityUtils.setTintedIcon(target, R.drawable.ic_subonoff_commentary, null)
            }

            "Period Start", "Period End" -> {
                v.visibility = View.VISIBLE
                DensityUtils.setTintedIcon(target, R.drawable.ic_whistle, fillColor)
            }

            else -> {
                v.visibility = View.VISIBLE
                DensityUtils.setTintedIcon(target, R.drawable.ic_generic_icon, fillColor)
            }
        }
    }

    /**
     * hides a loading spinner after an article load has finished
     */
    class ArticleWebViewClient(val loadingView: View) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            loadingView.visibility = View.GONE
        }

        /**
         * This overload exists only from API 23. On older devices the spinner is hidden only by
         * onPageFinished or the HTTP error callback.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            loadingView.visibility = View.GONE
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            loadingView.visibility = View.GONE
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
            return true
        }
    }
}
