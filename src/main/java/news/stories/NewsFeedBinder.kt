/*
 * Fills a NewsStoryFragment's views from a loaded NewsFeed. It stores a normalized default title
 * URL, reports the article view, wires the video icon, picks the header image URL and sets the
 * banner labels. It then hands the feed to the fragment's videoPlayer to render the body. It holds
 * no state of its own and reads and writes everything through the fragment.
 */
package news.stories

import android.view.View
import app.news.ArticleViewTracker
import app.ui.click.ClickActionListener
import app.ui.NewsContentRenderer
import app.crest.NewsItemMapper
import app.time.DateFormatter
import app.images.ImageLoader
import app.state.AppState
import de.galvovio.west_ham_united.R
import java.net.URI
import java.net.URISyntaxException
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed

class NewsFeedBinder(
    val fragment: NewsStoryFragment
) : Function1<NewsFeed, Unit> {
    override fun invoke(feed: NewsFeed) {
        val defaultPath = AppState.environment.baseUrl() + fragment.newsPath
        // normalize() removes segments such as "." and "x/.."; when baseUrl plus newsPath is not a
        // valid URI, the raw string is kept.
        fragment.defaultTitle = try {
            URI(defaultPath).normalize().toString()
        } catch (e: URISyntaxException) {
            defaultPath
        }
        ArticleViewTracker.trackArticle(
            feed.id?.toString(),
            fragment.newsPath,
            feed.fieldCategory?.name,
            fragment
        )
        val title = feed.title ?: ""
        fragment.binding.rightIcon.visibility = if (feed.isaVideo()) View.VISIBLE else View.INVISIBLE
        val imageId = feed.fieldHero?.fieldHeroMedia?.fieldMediaCcVideoEntity?.fieldCcEntryId
        // The click listener is attached only when a video entry id exists; otherwise the icon
        // keeps any listener it already had.
        if (imageId != null) {
            fragment.binding.rightIcon.setOnClickListener(ClickActionListener(6, fragment, imageId))
        }
        // Video items use the video thumbnail, other items the hero image or the plain field image
        val thumbnailImage = feed.fieldHero?.fieldHeroMedia?.fieldMediaCcVideoEntity?.fieldCcThumbnailImage
        // A video with a thumbnail uses NewsItemMapper.thumbnailUrl. Other items take the hero
        // media image at 960x540, then 1280x720, or fieldImage at the same sizes when there is no
        // hero image. No matching size gives an empty string, and a null progressTracker gives
        // null on every path.
        val imageUrl: String? = if (!feed.isaVideo() || thumbnailImage == null) {
            val heroImage = feed.fieldHero?.fieldHeroImage
            if (heroImage != null) {
                val fieldMediaImage: FieldMediaImage? = heroImage.fieldMediaImage
                when {
                    fragment.progressTracker == null -> null
                    fieldMediaImage?.uriCc960x540 != null -> fieldMediaImage.uriCc960x540
                    fieldMediaImage?.uriCc1280x720 != null -> fieldMediaImage.uriCc1280x720
                    else -> ""
                }
            } else if (fragment.progressTracker == null) {
                null
            } else {
                val fieldImage: FieldImage? = feed.fieldImage
                when {
                    fieldImage?.fieldMediaImage?.uriCc960x540 != null -> fieldImage.fieldMediaImage.uriCc960x540
                    fieldImage?.fieldMediaImage?.uriCc1280x720 != null -> fieldImage.fieldMediaImage.uriCc1280x720
                    else -> ""
                }
            }
        } else if (fragment.progressTracker != null) {
            NewsItemMapper.thumbnailUrl(thumbnailImage)
        } else {
            null
        }
        fragment.binding.bannerBinding.secondLabel.text = DateFormatter.format(feed.created)
        fragment.binding.bannerBinding.thirdLabel.text = title
        ImageLoader.load(fragment.binding.leftIcon, imageUrl, R.drawable.westhamfallback, null, null)
        val category = feed.fieldCategory?.name
        fragment.binding.bannerBinding.firstLabel.text = if (category.isNullOrEmpty()) "News" else category
        // Rendering is skipped when videoPlayer is null; the listener passed in hides webView when
        // the renderer invokes it.
        fragment.videoPlayer?.renderFeed(
            fragment.binding.bannerBinding.linearContainer,
            feed,
            fragment.nextNewsPath,
            fragment.analyticsTracker,
            NewsContentRenderer.RenderListener { fragment.binding.webView.visibility = View.GONE }
        )
    }
}
