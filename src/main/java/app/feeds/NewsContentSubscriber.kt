/*
 * Builds news article media views and runs two network fetches for a reactive stream, chosen by
 * kind. Kind 0 refetches event commentary for an id when its cached entry is due. Kind 1 sends a
 * request authorised with a bearer value. Every other kind turns a FieldContent's media into at
 * most one Android view: a video thumbnail with a play icon, a single image, an embedded YouTube
 * iframe, or a swipeable gallery. The render path publishes the view and then completes, while the
 * fetch paths hand the emitter to their observers and return.
 */
package app.feeds

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.auth.AuthRequestBuilder
import app.bearer.BearerApi
import app.cache.TimedThrottle
import app.fensatro.api.FensaTroApi
import app.state.AppState
import app.crest.NewsItemMapper
import app.gallery.ImageAdapter
import app.images.ImageLoader
import app.gallery.ImageClickListener
import app.network.NetworkUtils
import app.rx.ConsumerObserver
import callbacks.Callbacks
import app.rx.functions.RxFunctions
import app.rx.AppSchedulers
import listeners.TouchListener as ConsumeTouchListener
import app.ui.ActionClickListener
import app.ui.ChoiceClickListener
import app.ui.ExternalLinkClickListener
import app.ui.MessageForwarder
import app.ui.NewsContentRenderer
import app.util.DensityUtils
import app.wba.FensaTroRequestBuilder
import w2.FixtureIndex
import app.base.BaseApplication
import app.webview.ArticleLinkHandler
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import java.util.Objects
import org.threeten.bp.LocalDateTime

class NewsContentSubscriber : io.reactivex.n_2<Any> {
    /**
     * Set to 2 by the renderer constructor or passed in by the cache constructor. 0 and 1 select
     * the fetch branches, and any other value renders media.
     */
    val kind: Int
    val source: Any?
    val p2: Any?
    val p3: String?

    constructor(renderer: NewsContentRenderer, content: FieldContent?, id: String?) {
        kind = 2
        source = renderer
        p2 = content
        p3 = id
    }

    /**
     * The cache is stored as source and cast in subscribe to EventCommentaryCache or FeedSource3,
     * depending on kind.
     */
    constructor(cache: TimedThrottle, id: String?, language: String?, kind: Int) {
        this.kind = kind
        source = cache
        p3 = id
        p2 = language
    }

    override fun subscribe(emitter: io.reactivex.m_2<Any>) {
        val emptyAction = RxFunctions.emptyAction
        val id = p3
        if (kind == 0) {
            val cache = source as EventCommentaryCache
            val language = p2 as String?
            val context = cache.context
            // stale starts true, so while online a non-empty id with no cache entry, or with an
            // entry flagged fresh, is always fetched.
            var stale = true
            val callbacks: Callbacks.Emitter<Any>
            if (NetworkUtils.isConnected(context)) {
                if (id != null && id.isNotEmpty()) {
                    val entries = cache.entries
                    if (entries.containsKey(id)) {
                        val entry = entries[id]!!
                        // Worked age check: an entry updated at 10:00 checked at 10:03 gives
                        // 09:59, which is before 10:00, so stale becomes false and the cache is
                        // kept. At 10:04 or later the result is no longer before, so stale stays
                        // true. An entry with no events is always refetched.
                        val now = LocalDateTime.now()
                        // A fresh entry is fetched once and its flag cleared, so the next call
                        // goes through the age check.
                        if (entry.fresh) {
                            entries[id]!!.fresh = false
                        } else if (entry.events.size != 0) {
                            // Refetch only once the cached events are at least four minutes old
                            stale = !now.minusMinutes(4).isBefore(entry.updated)
                        }
                    }
                } else {
                    // A null or empty id skips fetching, and the stream just completes.
                    stale = false
                }
                if (stale) {
                    val builder = FensaTroRequestBuilder(context)
                    // The locale passed to fetchEvent is the language prefix from the cache's
                    // jsonMapper. Results are passed AppSchedulers.delivery where the other
                    // branches use AppSchedulers.mainThread.
                    val locale = cache.jsonMapper.languagePrefix()
                    val request = (builder.createService(null) as FensaTroApi)
                        .fetchEvent(id, locale)
                        .p(AppSchedulers.io)
                        .l(AppSchedulers.delivery)
                    val streamEmitter = emitter as Callbacks.Emitter<Any>
                    // FeedConsumer gets the cache, the id and the emitter, and FeedErrorLogger
                    // gets the emitter. This path returns before the shared complete below.
                    request.c(
                        ConsumerObserver(
                            FeedConsumer(cache, id, streamEmitter, 0),
                            FeedErrorLogger(streamEmitter),
                            emptyAction
                        )
                    )
                    return
                }
                callbacks = emitter as Callbacks.Emitter<Any>
            } else {
                // Offline, releaseAcquired receives the language held in p2, not the id.
                // not_connected then goes to b_2.g before the stream completes.
                cache.releaseAcquired(language)
                callbacks = emitter as Callbacks.Emitter<Any>
                if (!callbacks.isDisposed()) {
                    androidx.collection.b_2.g("not_connected", callbacks)
                }
            }
            // Reached both when the cached entry is still recent and when offline, so both cases
            // end the stream without new data.
            callbacks.complete()
            return
        }
        if (kind == 1) {
            val repository = source as FeedSource3
            val code = p2 as String?
            val context = repository.context
            if (NetworkUtils.isConnected(context)) {
                // The authorization value comes from a_2.e applied to the text Bearer and the id
                // held in p3.
                val authorization = androidx.appcompat.widget.a_2.e("Bearer ", id)
                val request = (AuthRequestBuilder(context).createService(null) as BearerApi)
                    .fetchWithToken(authorization, code)
                    .p(AppSchedulers.io)
                    .l(AppSchedulers.mainThread)
                // SessionConsumer takes the emitter uncast, and FeedErrorConsumer3 takes the cast
                // one. Nothing in this branch calls complete, including the offline case.
                val consumer = SessionConsumer(emitter, 0)
                val errorConsumer = FeedErrorConsumer3(emitter as Callbacks.Emitter<Any>)
                request.c(ConsumerObserver(consumer, errorConsumer, emptyAction))
            } else {
                val callbacks = emitter as Callbacks.Emitter<Any>
                if (!callbacks.isDisposed()) {
                    androidx.collection.b_2.g("not_connected", callbacks)
                }
            }
            return
        }
        // The render path publishes at most one view and always ends with the complete call at the
        // bottom of subscribe.
        val renderer = source as NewsContentRenderer
        val content = p2 as FieldContent?
        val context = renderer.context
        // title stays empty unless the video has a name, and it is passed to both click listeners.
        var title = ""
        // Two contexts are used: context for the thumbnail and the web view, and context2 for
        // layouts, the icon, the plain images and the inflater.
        val ctx = renderer.context2
        // A hosted video with an entry id takes priority over every other media type.
        if (content != null && content.fieldMedia != null &&
            content.fieldMedia.fieldMediaCcVideoEntity != null &&
            content.fieldMedia.fieldMediaCcVideoEntity.fieldCcEntryId != null
        ) {
            val video = content.fieldMedia.fieldMediaCcVideoEntity
            var ccEntryId: String? = video.fieldCcEntryId
            if (ccEntryId == null) {
                ccEntryId = ""
            }
            val layout = RelativeLayout(ctx)
            // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the container spans
            // the width and wraps its height.
            layout.layoutParams = LinearLayout.LayoutParams(-1, -2)
            val action = ImageView(ctx)
            val drawable: Int? = R.drawable.ic_play_icon
            if (ctx != null && drawable != null) {
                // If the vector icon fails to load, the error is printed and the ImageView is left
                // without a drawable instead of stopping the render.
                try {
                    ImageLoader.setDrawable(action, VectorDrawableCompat.create(ctx.resources, drawable, null))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val actionSize = DensityUtils.dpToPx(66.0f).toInt()
            val actionLayout = RelativeLayout.LayoutParams(actionSize, actionSize)
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, with -1 meaning TRUE, so the 66 dp icon
            // sits in the middle of the container.
            actionLayout.addRule(13, -1)
            action.layoutParams = actionLayout
            // The thumbnail has 16 dp margins on every side and CENTER_CROP scaling. The focal
            // point chosen below is passed to ImageLoader along with the URL.
            val thumb = CcImageView(context)
            val thumbLayout = LinearLayout.LayoutParams(-1, -2)
            val padding = DensityUtils.dpToPx(16.0f).toInt()
            thumbLayout.leftMargin = padding
            thumbLayout.rightMargin = padding
            thumbLayout.topMargin = padding
            thumbLayout.bottomMargin = padding
            thumb.layoutParams = thumbLayout
            thumb.scaleType = ImageView.ScaleType.CENTER_CROP
            var point: FocalPoint? = null
            val image: FieldMediaImage? = content.fieldImageMedia?.fieldMediaImage
            // Fall back to the video thumbnail when the content has no image of its own
            val src: String? = if (image != null) {
                val url = NewsItemMapper.getImageUrl(image)
                point = image.focalPoint
                url
            } else {
                val thumbImage: FieldMediaImage? = content.fieldMedia?.fieldMediaCcVideoEntity?.fieldCcThumbnailImage
                if (thumbImage != null) {
                    val url = NewsItemMapper.getImageUrl(thumbImage)
                    point = thumbImage.focalPoint
                    url
                } else {
                    ""
                }
            }

            // This call uses ic_image_placeholder2, while the plain image views below use
            // ic_image_placeholder.
            ImageLoader.load(thumb, point, src, R.drawable.ic_image_placeholder2)
            val name = video.name
            if (name != null) {
                title = name
            }
            // The thumbnail and the play icon get different listeners, though both receive the
            // same entry id and title.
            thumb.setOnClickListener(ActionClickListener(renderer, ccEntryId, title, 1))
            action.setOnClickListener(ExternalLinkClickListener(renderer, ccEntryId, title))
            // The icon is added after the thumbnail, so the RelativeLayout draws it on top.
            layout.addView(thumb)
            layout.addView(action)
            (emitter as Callbacks.Emitter<Any>).publish(layout)
        } else {
            // Without a hosted video, a content-level fieldImageMedia is shown first. fieldMedia
            // is consulted only when it is absent.
            if (content != null && content.fieldImageMedia != null) {
                val params = RelativeLayout.LayoutParams(-1, -2)
                // Rule 14 is CENTER_HORIZONTAL. The margins are 16 dp at the sides and 5 dp above
                // and below.
                params.addRule(14, -1)
                val margin = DensityUtils.dpToPx(16.0f).toInt()
                val small = DensityUtils.dpToPx(5.0f).toInt()
                params.leftMargin = margin
                params.rightMargin = margin
                params.topMargin = small
                params.bottomMargin = small

                val view = CcImageView(ctx)
                view.layoutParams = params
                val data = content.fieldImageMedia.fieldMediaImage
                val url = NewsItemMapper.getImageUrl(data)
                // ImageClickListener receives the id and the same URL that the view loads.
                view.setOnClickListener(ImageClickListener(renderer, 1, id, url))
                val focal = data.focalPoint
                ImageLoader.load(view, focal, url, R.drawable.ic_image_placeholder)
                (emitter as Callbacks.Emitter<Any>).publish(view)
            } else if (content == null || content.fieldMedia == null || content.fieldMedia.fieldMediaImage == null) {
                // This branch runs when fieldMedia has no single image, including when content is
                // null. An oEmbed video is tried before an image list, and if neither applies
                // nothing is published.
                if (content != null && content.fieldMedia != null &&
                    content.fieldMedia.fieldMediaOembedVideo != null &&
                    !content.fieldMedia.fieldMediaOembedVideo.isEmpty()
                ) {
                    // Objects.requireNonNull throws if the environment's base URL is null. That
                    // URL later becomes the base of the iframe page.
                    val baseUrl = AppState.environment.baseUrl()
                    Objects.requireNonNull(baseUrl)
                    val media = content.fieldMedia
                    val videoUrl = media.fieldMediaOembedVideo
                    // For a watch?v= address the id is the v query parameter, so one ending
                    // watch?v=abc123 gives abc123. For a youtu.be address it is the text after the
                    // last slash, so one ending /abc123 also gives abc123. A watch address without
                    // v, or any other host, yields an empty id.
                    val videoId = if (videoUrl.contains("watch?v=", false)) {
                        val uri = Uri.parse(videoUrl)
                        if (uri.queryParameterNames.contains("v")) {
                            uri.getQueryParameter("v")!!
                        } else {
                            ""
                        }
                    } else if (videoUrl.contains("youtu.be", false)) {
                        videoUrl.substringAfterLast("/")
                    } else {
                        ""
                    }
                    // Uri.encode percent-encodes the id before it replaces yt_id in the src
                    // attribute. That attribute then replaces SRC_CONTENT in the iframe markup.
                    val tag = "src=\"https://www.youtube.com/embed/yt_id\"".replace("yt_id", Uri.encode(videoId), false)
                    val template =
                        "<iframe width=\"100%\" height=\"auto\" SRC_CONTENT frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>"
                            .replace("SRC_CONTENT", tag, false)
                    val webView = WebView(context)
                    webView.id = View.generateViewId()
                    val margin = DensityUtils.dpToPx(8.0f).toInt()
                    val params = LinearLayout.LayoutParams(-1, -2)
                    params.leftMargin = margin
                    params.rightMargin = margin
                    webView.layoutParams = params
                    val webSettings = webView.settings
                    // JavaScript is on. The web view is not a scroll container, and a
                    // ConsumeTouchListener is attached to it.
                    webSettings.javaScriptEnabled = true
                    webView.setScrollContainer(false)
                    // The user agent comes from FixtureIndex, given the application context as a
                    // BaseApplication, or null when that cast fails.
                    webSettings.userAgentString = FixtureIndex(1).userAgent(context.applicationContext as? BaseApplication)
                    // Link navigation is handled by the renderer's inner LinkWebViewClient.
                    webView.webViewClient = renderer.LinkWebViewClient()
                    webView.setOnTouchListener(ConsumeTouchListener(3))
                    // The markup is loaded as UTF-8 text/html with baseUrl as its base. The final
                    // null means no history URL is set.
                    webView.loadDataWithBaseURL(baseUrl, template, "text/html", "UTF-8", null)
                    (emitter as Callbacks.Emitter<Any>).publish(webView)
                } else if (content != null && content.fieldMedia != null &&
                    content.fieldMedia.fieldMediaImageList != null
                ) {
                    // The gallery layout is inflated with no parent and, like the web view, gets a
                    // generated id.
                    val root = LayoutInflater.from(ctx)
                        .inflate(R.layout.view_news_gallery_item, null)
                    root.id = View.generateViewId()
                    val list = root.findViewById<RecyclerView>(R.id.recyclerview)
                    val pager = root.findViewById<IndefinitePagerIndicator>(R.id.recyclerview_pager_indicator)
                    // If mapImages returns an empty list, nothing is published and the stream
                    // completes without a view.
                    val images = NewsItemMapper.mapImages(content.fieldMedia.fieldMediaImageList)
                    if (images.size > 0) {
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the images scroll
                        // sideways.
                        val manager = LinearLayoutManager(ctx, 0, false)
                        val forwarder = MessageForwarder(renderer, id)
                        val adapter = ImageAdapter(images, false, forwarder)
                        list.setLayoutManager(manager)
                        list.setAdapter(adapter)
                        list.setNestedScrollingEnabled(false)
                        list.hasFixedSize()
                        pager.attachToRecyclerView(list)
                        // With one image the indicator is set to 4, INVISIBLE, which hides it but
                        // keeps its space. Otherwise it is set to 0, VISIBLE.
                        if (images.size == 1) {
                            pager.setVisibility(4)
                        } else {
                            pager.setVisibility(0)
                        }
                        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if a
                        // fling listener is already set, so the helper is attached only when none
                        // is. It makes each swipe settle on one image.
                        if (list.getOnFlingListener() == null) {
                            LinearSnapHelper().attachToRecyclerView(list)
                        }
                        (emitter as Callbacks.Emitter<Any>).publish(root)
                    }
                }
            } else {
                // Here fieldMedia.fieldMediaImage is non-null. The view is laid out like the
                // single image above, but clicks go to ChoiceClickListener, and id!! throws if p3
                // is null.
                val params = RelativeLayout.LayoutParams(-1, -2)
                params.addRule(14, -1)
                val margin = DensityUtils.dpToPx(16.0f).toInt()
                val small = DensityUtils.dpToPx(5.0f).toInt()
                params.leftMargin = margin
                params.rightMargin = margin
                params.topMargin = small
                params.bottomMargin = small

                val view = CcImageView(ctx)
                view.layoutParams = params
                val data = content.fieldMedia.fieldMediaImage
                val url = NewsItemMapper.getImageUrl(data)
                val focal = data.focalPoint
                view.setOnClickListener(ChoiceClickListener(renderer, 0, id!!, url))
                ImageLoader.load(view, focal, url, R.drawable.ic_image_placeholder)
                (emitter as Callbacks.Emitter<Any>).publish(view)
            }
        }
        (emitter as Callbacks.Emitter<Any>).complete()
        return
    }
}
