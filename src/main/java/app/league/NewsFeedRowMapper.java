/*
 * Turns a news category feed into display rows, and finds an item's position by its url alias.
 * toDisplayRows picks a layout from the feed's style. For carousel it emits one row with all
 * items, and for list it emits a header, one row per item and an optional footer. Other styles
 * walk the items against the layoutPattern field, and layoutVariant changes how a lone trailing
 * item is shown. Both fields must be set before a default-style layout.
 */
package app.league;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

import app.feed2.PositionConstants;

import feed.FeedRow;

@Deprecated
public class NewsFeedRowMapper {

    public int[] layoutPattern;
    public int layoutVariant;


    /**
     * Featured rows are ItemRows built with the value 3; every featured placement below goes
     * through here so they share that form.
     */
    public static FeedRow.ItemRow createFeaturedRow(Item item)
    {
        return new FeedRow.ItemRow(3, item);
    }

    /*
     * Find the index of an item in a NewsCategoryFeed given the item's URL alias.
     * If the item is not found in the feed, return PositionConstants.NOT_FOUND.
     * alias: alias to use to compare. The search is case sensitive.
     * feed: feed to use to search
     */
    public static Integer findItemIndexByAlias(String alias, NewsCategoryFeed feed) {
        // Null feed, null alias or null item list all give NOT_FOUND; otherwise the index of the
        // first item whose alias matches is returned.
        if (feed == null || alias == null)
            return PositionConstants.NOT_FOUND;

        List<Item> items = feed.getItems();
        if (items == null)
            return PositionConstants.NOT_FOUND;

        for (int i = 0; i < items.size(); i++) {
            Item currentItem = items.get(i);
            // Items without a path or alias are skipped rather than failing the search.
            if (currentItem.getPath() == null || currentItem.getPath().getAlias() == null)
                continue;

            if (alias.equals(currentItem.getPath().getAlias())) {
                return i;
            }
        }

        return PositionConstants.NOT_FOUND;
    }

    /**
     * The feed must not be null, since its id is read first; a null item list gives an empty
     * result with no header or footer.
     */
    public final ArrayList toDisplayRows(NewsCategoryFeed feed, boolean ignoreCategoryStyle, boolean showCategoryOnTilesWithImage) {

        ArrayList rows = new ArrayList(0);

        String categoryId = feed.getId() != null ? feed.getId() : "";
        String categoryName = feed.getCategory() != null ? feed.getCategory() : "";

        // A null style, or ignoreCategoryStyle set, falls to the default layout, as does any style
        // not named below.
        String style = ignoreCategoryStyle || feed.getStyle() == null ? "default" : feed.getStyle();
        List<Item> items = feed.getItems();

        if (items != null) {

            // Lay out items according to current category style
            switch (style) {
                case "carousel":
                    ArrayList<Item> carouselItems = new ArrayList<>(0);
                    for (Item item: items) {
                        carouselItems.add(item);
                    }

                    // Without the flag, a fixed marker string stands in for the category id.
                    if (showCategoryOnTilesWithImage)
                        rows.add(new FeedRow.CarouselRow(categoryName, categoryId, carouselItems));
                    else
                        rows.add(new FeedRow.CarouselRow(categoryName, "none_1@", carouselItems));
                    break;
                case "list":
                    rows.add(new FeedRow.HeaderRow(categoryName));
                    for (Item item: items) {
                        rows.add(new FeedRow.SingleItemRow(item));
                    }

                    // The footer carries the category id and is only added when the flag is set.
                    if (showCategoryOnTilesWithImage)
                        rows.add(new FeedRow.FooterRow(categoryName, categoryId));
                    break;
                case "default": // Lay out items in "default" style, or a style we don't know about
                default:
                    rows.add(new FeedRow.HeaderRow(categoryName));

                    // The pattern's length is used as a divisor below, so an empty or null
                    // layoutPattern fails here for any non-empty item list.
                    ArrayList<FeedRow> defaultRows = new ArrayList<>(0);

                    // Only rows laid out by the pattern advance layoutIndex
                    int layoutIndex = 0;
                    for (int rowIndex = 0; rowIndex < items.size(); rowIndex++) {
                        // Wrap around the layout pattern if needed
                        int patternIndex = layoutIndex % layoutPattern.length;

                        Item firstItem = items.get(rowIndex);
                        Item secondItem = (rowIndex + 1 < items.size()) ? items.get(rowIndex + 1) : null;

                        // A null item counts as not promoted.
                        Boolean firstItemIncludeAsImage = firstItem != null && firstItem.isField_promote_on_app() ? Boolean.TRUE : Boolean.FALSE;
                        Boolean secondItemIncludeAsImage = secondItem != null && secondItem.isField_promote_on_app() ? Boolean.TRUE : Boolean.FALSE;

                        // If the first item is promoted on app, generate an ItemRow
                        if (firstItemIncludeAsImage) {
                            // Promoted items take a row of their own and do not advance
                            // layoutIndex, so the pattern resumes where it left off.
                            defaultRows.add(new FeedRow.ItemRow(1, firstItem));
                        }
                        // If the second item is promoted on app, show the first one as a featured row
                        else if (secondItemIncludeAsImage) {
                            // The item before a promoted one is shown featured so that the
                            // promoted item starts the next row.
                            defaultRows.add(createFeaturedRow(firstItem));
                        }
                        else if (layoutPattern[patternIndex] == 1) {
                            // Example with pattern [1,3] and items A to E, none promoted: A and B
                            // become a pair, then C is featured with D as a value-4 row, then E is
                            // alone on pattern 1 and becomes a value-1 row (featured if
                            // layoutVariant is 3).
                            if (secondItem == null) {
                                // generate an ItemRow
                                defaultRows.add(
                                        layoutVariant == 3
                                                ? createFeaturedRow(firstItem)
                                                : new FeedRow.ItemRow(1, firstItem)
                                );
                            }
                            else {
                                // generate a PairRow
                                defaultRows.add(new FeedRow.PairRow(firstItem, secondItem));
                                // Skips the paired item; together with the loop's own increment
                                // the walk moves two items on.
                                rowIndex++;
                            }
                            layoutIndex++;
                        }
                        else if (layoutPattern[patternIndex] == 3) {
                            // Pattern value 3 shows one featured item followed, if there is one,
                            // by the next item as a value-4 row.
                            defaultRows.add(createFeaturedRow(firstItem));
                            if (secondItem != null) {
                                defaultRows.add(new FeedRow.ItemRow(4, secondItem));
                                rowIndex++;
                            }
                            layoutIndex++;
                        }
                        else if (layoutPattern[patternIndex] == 4) {
                            // Pattern value 4 shows a single featured item and consumes just one
                            // item.
                            defaultRows.add(createFeaturedRow(firstItem));
                            layoutIndex++;
                        }
                        else {
                            // Unknown pattern values show the item featured but leave layoutIndex
                            // alone, so the same pattern slot is tried again for the next item.
                            defaultRows.add(createFeaturedRow(firstItem));
                        }
                    }

                    rows.addAll(defaultRows);

                    if (showCategoryOnTilesWithImage)
                        rows.add(new FeedRow.FooterRow(categoryName, categoryId));
                    break;
            }
        }

        return rows;
    }
}
