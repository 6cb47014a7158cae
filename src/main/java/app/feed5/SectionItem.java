/*
 * List item for a titled section, passing 111 to ListItem and holding its child items plus a
 * separate list of FixtureItem links.
 */
package app.feed5;

import adapter.FixtureItem;
import adapter.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class SectionItem extends ListItem {

    public final List<ListItem> children;
    public final List<FixtureItem> links;
    public final String title;

    /**
     * Both lists are stored as given, so later changes the caller makes to them show up in the
     * section.
     */
    public SectionItem(String title, ArrayList<ListItem> children, ArrayList<FixtureItem> links) {
        super(111);
        this.title = title;
        this.children = children;
        this.links = links;
    }
}
