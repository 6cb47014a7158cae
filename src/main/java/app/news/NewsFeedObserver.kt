/*
 * Binds a loaded NewsFeed to the views held by NewsArticleFragment. For each value it stores the
 * canonical URL, reports the view to ArticleViewTracker, sets the play button, picks the header
 * image and focal point, and fills the time, title and category labels. It then asks the
 * fragment's renderer to lay out the article body. It reads the fragment's fields directly, using
 * !! on several, so the fragment's onCreateView must have run first. a, onComplete and onError
 * have empty bodies.
 */
package app.news

import android.widget.TextView
import app.crest.NewsItemMapper
import app.time.DateFormatter
import io.reactivex.disposables.Disposable as Subscription
import app.images.ImageLoader
import app.state.AppState
import app.ui.actions.ClickListener
import app.ui.NewsContentRenderer
import de.galvovio.west_ham_united.R
import io.reactivex.p_2
import java.net.URI
import java.net.URISyntaxException
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed

class NewsFeedObserver(
    private val fragment: NewsArticleFragment
) : p_2<Any> {

    override fun a(d: Subscription) {}

    override fun b(value: Any) {
        // The cast throws ClassCastException for any value that is not a NewsFeed.
        val feed = value as NewsFeed
        val i = NewsArticleFragment.ZERO
        // Canonical article URL: base URL plus the article path, normalized when it parses.
        var url = androidx.appcompat.widget.a_2.e(AppState.environment.baseUrl(), fragment.newsPath)
        // If the combined string is not a valid URI, the unnormalized string is kept.
        try {
            val normalized = URI(url).normalize().toString()
            url = normalized
        } catch (_: URISyntaxException) {
        }
        fragment.canonicalUrl = url
        val nid = feed.id
        val path = fragment.newsPath
        val fieldCategory: FieldCategory? = feed.fieldCategory
        val point: FocalPoint? = null
        var imageUrl: String? = null
        val categoryName = fieldCategory?.name
        // nid may be null, in which case the tracker receives a null id.
        ArticleViewTracker.trackArticle(nid?.toString(), path, categoryName, fragment)
        var title: String = feed.title ?: ""
        var categoryText = ""
        val isaVideo = feed.isaVideo()
        val zero = 0
        // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE still keeps the button's space in
        // the layout.
        if (isaVideo) {
            fragment.playButton!!.setVisibility(zero)
        } else {
            fragment.playButton!!.setVisibility(4)
        }
        // The click listener is set only when fieldHero, fieldHeroMedia, the video entity and its
        // entry id are all non-null; otherwise any earlier listener stays on the button.
        if (feed.isaVideo() && feed.fieldHero != null && feed.fieldHero.fieldHeroMedia != null
            && feed.fieldHero.fieldHeroMedia.fieldMediaCcVideoEntity != null
            && feed.fieldHero.fieldHeroMedia.fieldMediaCcVideoEntity.fieldCcEntryId != null
        ) {
            val fieldCcEntryId =
                feed.fieldHero.fieldHeroMedia.fieldMediaCcVideoEntity.fieldCcEntryId
            fragment.playButton!!.setOnClickListener(
                ClickListener(4, fragment, fieldCcEntryId)
            )
        }
        // Header choice: a video with a thumbnail uses that thumbnail; otherwise, with no hero or
        // hero image, fieldImage is used; otherwise the hero image's media image. For example, a
        // video without a thumbnail but with a hero image takes the third branch. imageUrl stays
        // null whenever imageHelper is null.
        var focalPoint: FocalPoint?
        if (feed.isaVideo() && feed.fieldHero != null && feed.fieldHero.fieldHeroMedia != null
            && feed.fieldHero.fieldHeroMedia.fieldMediaCcVideoEntity != null
            && feed.fieldHero.fieldHeroMedia.fieldMediaCcVideoEntity.fieldCcThumbnailImage != null
        ) {
            val fieldCcThumbnailImage =
                feed.fieldHero.fieldHeroMedia.fieldMediaCcVideoEntity.fieldCcThumbnailImage
            if (fragment.imageHelper != null) {
                imageUrl = NewsItemMapper.mediaImageUrl(fieldCcThumbnailImage)
            }
            focalPoint = fieldCcThumbnailImage.focalPoint
        } else if (feed.fieldHero == null || feed.fieldHero.fieldHeroImage == null) {
            imageUrl = if (fragment.imageHelper != null) {
                NewsItemMapper.fieldImageUrl(feed.fieldImage)
            } else null
            focalPoint = if (fragment.imageHelper != null) {
                NewsItemMapper.fieldImageFocalPoint(feed.fieldImage)
            } else point
        } else {
            val fieldCcThumbnailImage =
                feed.fieldHero.fieldHeroImage.fieldMediaImage
            if (fragment.imageHelper != null) {
                imageUrl = NewsItemMapper.mediaImageUrl(fieldCcThumbnailImage)
            }
            focalPoint = fieldCcThumbnailImage.focalPoint
        }
        val createdText = DateFormatter.format(feed.created)
        fragment.timeView!!.setText(createdText)
        fragment.titleView!!.setText(title)
        ImageLoader.loadFocused(
            fragment.headerImage,
            focalPoint,
            imageUrl,
            R.drawable.latestmagefall
        )
        val categoryView: TextView
        if (feed.fieldCategory != null && feed.fieldCategory.name != null) {
            val name = feed.fieldCategory.name
            // A null or empty category name falls back to the label News; for example, name ""
            // gives News, while a non-empty name is shown as is.
            if ((if (name.length == 0) 1 else zero) == 0) {
                val name1 = feed.fieldCategory.name
                if (name1 != null) {
                    categoryText = name1
                }
                categoryView = fragment.categoryView!!
            } else {
                categoryView = fragment.categoryView!!
                categoryText = "News"
            }
        } else {
            categoryView = fragment.categoryView!!
            categoryText = "News"
        }
        categoryView.setText(categoryText)
        val renderer = fragment.cardBinder!!
        // renderFeed fills contentContainer, and the RenderListener hides the webView placeholder
        // with GONE.
        renderer.renderFeed(
            fragment.contentContainer,
            feed,
            fragment.nextNewsPath,
            fragment.animationCallback,
            NewsContentRenderer.RenderListener { fragment.webView?.visibility = android.view.View.GONE }
        )
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }
}
