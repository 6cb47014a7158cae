package app.crest

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed

/**
 * Picks the image of a news item and its URL. URLs prefer the 960x540 rendition, then 1280x720,
 * then the original; a missing image gives an empty URL.
 */
class NewsItemMapper {

    /** A video's thumbnail, else the hero image, else the plain field image. */
    fun getItemImage(item: Item?): FieldMediaImage? {
        if (item == null) return null
        val hero = item.fieldHero
        return hero?.fieldHeroMedia?.fieldMediaCcVideoEntity?.fieldCcThumbnailImage
            ?: hero?.fieldHeroImage?.fieldMediaImage
            ?: item.fieldImage?.fieldMediaImage
    }

    /** The feed's hero image, else its field image; an empty image when it has neither. */
    fun getNewsFeedImage(feed: NewsFeed): FieldMediaImage =
        feed.fieldHero?.fieldHeroImage?.fieldMediaImage ?: feed.fieldImage?.fieldMediaImage ?: FieldMediaImage()

    companion object {
        @JvmStatic
        fun getImageUrl(image: FieldMediaImage?): String =
            image?.uriCc960x540 ?: image?.uriCc1280x720 ?: image?.uri ?: ""

        @JvmStatic
        fun mediaImageUrl(image: FieldMediaImage?): String = getImageUrl(image)

        @JvmStatic
        fun thumbnailUrl(image: FieldMediaImage?): String = getImageUrl(image)

        @JvmStatic
        fun fieldImageUrl(image: FieldImage?): String = getImageUrl(image?.fieldMediaImage)

        @JvmStatic
        fun fieldImageFocalPoint(image: FieldImage?): FocalPoint? = image?.fieldMediaImage?.focalPoint

        @JvmStatic
        fun mapImage(image: FieldMediaImage?): String = getImageUrl(image)

        @JvmStatic
        fun mapImages(images: List<FieldMediaImage?>?): MutableList<String> =
            images.orEmpty().filterNotNull().map { getImageUrl(it) }.toMutableList()
    }
}
