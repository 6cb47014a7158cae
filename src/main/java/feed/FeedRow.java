package feed;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

/**
 * One row of the news feed as NewsFeedRowMapper lays a category out: a single article in a given
 * layout, a carousel, a header, a list item, a footer or a pair of articles.
 */
public abstract class FeedRow {

    /** One article shown in a layout (1 plain, 3 featured, 4 secondary). */
    public static final class ItemRow extends FeedRow {
        public final int layout;
        public final Item item;

        public ItemRow(int layout, Item item) {
            this.layout = layout;
            this.item = item;
        }
    }

    /** The category's articles side by side. */
    public static final class CarouselRow extends FeedRow {
        public final String categoryName;
        public final String categoryId;
        public final List<Item> items;

        public CarouselRow(String categoryName, String categoryId, List<Item> items) {
            this.categoryName = categoryName;
            this.categoryId = categoryId;
            this.items = items;
        }
    }

    /** The category's title above its rows. */
    public static final class HeaderRow extends FeedRow {
        public final String categoryName;

        public HeaderRow(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    /** One article of a "list" style category. */
    public static final class SingleItemRow extends FeedRow {
        public final Item item;

        public SingleItemRow(Item item) {
            this.item = item;
        }
    }

    /** The link below a category that opens all of it. */
    public static final class FooterRow extends FeedRow {
        public final String categoryName;
        public final String categoryId;

        public FooterRow(String categoryName, String categoryId) {
            this.categoryName = categoryName;
            this.categoryId = categoryId;
        }
    }

    /** Two articles in one row. */
    public static final class PairRow extends FeedRow {
        public final Item firstItem;
        public final Item secondItem;

        public PairRow(Item firstItem, Item secondItem) {
            this.firstItem = firstItem;
            this.secondItem = secondItem;
        }
    }
}
