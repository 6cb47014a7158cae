package video;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;

/**
 * A row of the video lists. viewType (also read as type) picks the row kind, as VideoListAdapter
 * lists them: 1 a carousel video, 2 a carousel, 3 a category video (11 when indexed), 4 a section
 * header, 27 live streams. The screens and feeds name the same rows under several names, so each
 * of those names is a subclass of the row it stands for.
 */
public abstract class VideoListItem {
    public final int viewType;

    protected VideoListItem(int viewType) {
        this.viewType = viewType;
    }

    public final int getType() {
        return viewType;
    }

    /** One video of a section, with the section's id. */
    public static class VideoItem extends VideoListItem {
        public final String sectionId;
        public final ItemDatum itemDatum;

        public VideoItem(int viewType, String sectionId, ItemDatum itemDatum) {
            super(viewType);
            this.sectionId = sectionId;
            this.itemDatum = itemDatum;
        }

        public final String getKey() {
            return sectionId;
        }

        public final ItemDatum getDatum() {
            return itemDatum;
        }

        public final ItemDatum getItem() {
            return itemDatum;
        }
    }

    public static class FeaturedVideo extends VideoItem {
        public FeaturedVideo(int viewType, String sectionId, ItemDatum itemDatum) {
            super(viewType, sectionId, itemDatum);
        }
    }

    /** A video inside a section's carousel (type 1). */
    public static class DatumEntry extends FeaturedVideo {
        public DatumEntry(String sectionId, ItemDatum itemDatum) {
            super(1, sectionId, itemDatum);
        }
    }

    public static class VideoForCategory extends VideoItem {
        public VideoForCategory(int viewType, String sectionId, ItemDatum itemDatum) {
            super(viewType, sectionId, itemDatum);
        }
    }

    public static class SectionVideo extends VideoForCategory {
        public SectionVideo(int viewType, String sectionId, ItemDatum itemDatum) {
            super(viewType, sectionId, itemDatum);
        }
    }

    public static class FeaturedVideoItem extends SectionVideo {
        public FeaturedVideoItem(int viewType, String sectionId, ItemDatum itemDatum) {
            super(viewType, sectionId, itemDatum);
        }
    }

    public static class VideoForCategoryItem extends FeaturedVideoItem {
        public VideoForCategoryItem(int viewType, String sectionId, ItemDatum itemDatum) {
            super(viewType, sectionId, itemDatum);
        }
    }

    /** A video of a category list: type 3, or 11 in the indexed (detailed) list. */
    public static class SectionItem extends VideoForCategoryItem {
        public SectionItem(String sectionId, ItemDatum itemDatum) {
            super(3, sectionId, itemDatum);
        }

        public SectionItem(String sectionId, ItemDatum itemDatum, int unused) {
            super(11, sectionId, itemDatum);
        }
    }

    /** A section with its first videos, shown as a carousel (type 2). */
    public static class Carousel extends VideoListItem {
        public final String title;
        public final List<VideoListItem> items;
        public final String key;

        public Carousel(String title, List<VideoListItem> items, String key) {
            super(2);
            this.title = title;
            this.items = items;
            this.key = key;
        }
    }

    public static class SectionGroup extends Carousel {
        public SectionGroup(String title, List<VideoListItem> items, String key) {
            super(title, items, key);
        }
    }

    /** A section header (type 4) with the section's title. */
    public static class Section extends VideoListItem {
        public final String title;

        public Section(String title) {
            super(4);
            this.title = title;
        }
    }

    /** The notice that no stream is live (type 23). */
    public static class NoStream extends VideoListItem {
        public NoStream() {
            super(23);
        }
    }

    /** The live streams row (type 27). */
    public static class LiveStream extends VideoListItem {
        public final Data data;

        public LiveStream(List<LiveStreamsFeed> feeds) {
            super(27);
            this.data = new Data(feeds);
        }

        public static final class Data {
            public final List<LiveStreamsFeed> feeds;

            Data(List<LiveStreamsFeed> feeds) {
                this.feeds = feeds;
            }
        }
    }
}
