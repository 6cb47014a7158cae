package app.crest;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHero;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * Picks the image and its URL for news rows: the 960x540 rendition, else the 1280x720 one, else "".
 */
public final class NewsItemMapper {

    public static String getImageUrl(FieldMediaImage image) {
        if (image == null) return "";
        if (image.getUriCc960x540() != null) return image.getUriCc960x540();
        if (image.getUriCc1280x720() != null) return image.getUriCc1280x720();
        return "";
    }

    public static String mapImage(FieldMediaImage image) {
        return getImageUrl(image);
    }

    public static ArrayList<String> mapImages(List<FieldMediaImage> images) {
        ArrayList<String> urls = new ArrayList<>();
        for (FieldMediaImage image : images) {
            urls.add(getImageUrl(image));
        }
        return urls;
    }

    public static String mediaImageUrl(FieldMediaImage image) {
        return getImageUrl(image);
    }

    public static String thumbnailUrl(FieldMediaImage image) {
        return getImageUrl(image);
    }

    public static String fieldImageUrl(FieldImage image) {
        return image == null ? null : getImageUrl(image.getFieldMediaImage());
    }

    public static FocalPoint fieldImageFocalPoint(FieldImage image) {
        return image == null || image.getFieldMediaImage() == null ? null : image.getFieldMediaImage().getFocalPoint();
    }

    /** The hero image when there is one, else the item's own image. */
    public FieldMediaImage getItemImage(Item item) {
        return pick(item.getFieldHero(), item.getFieldImage());
    }

    public FieldMediaImage getNewsFeedImage(NewsFeed feed) {
        FieldMediaImage image = pick(feed.getFieldHero(), feed.getFieldImage());
        return image != null ? image : new FieldMediaImage();
    }

    private static FieldMediaImage pick(FieldHero hero, FieldImage image) {
        if (hero != null && hero.getFieldHeroImage() != null && hero.getFieldHeroImage().getFieldMediaImage() != null) {
            return hero.getFieldHeroImage().getFieldMediaImage();
        }
        return image == null ? null : image.getFieldMediaImage();
    }
}
