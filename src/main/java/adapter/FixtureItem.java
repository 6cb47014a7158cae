package adapter;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

/**
 * Rows of the fixtures list; the view types are the ones FixturesAdapter pairs with each class.
 */
public abstract class FixtureItem extends ListItem {

    protected FixtureItem(int viewType) {
        super(viewType);
    }

    /** A played or live match that is not the current one. */
    public static final class PastMatchItem extends FixtureItem {
        public final Match match;

        public PastMatchItem(Match match) {
            super(1);
            this.match = match;
        }
    }

    /** The current match once it has started. */
    public static final class CurrentMatchItem extends FixtureItem {
        public final Match match;

        public CurrentMatchItem(Match match) {
            super(2);
            this.match = match;
        }
    }

    public static final class FutureMatchItem extends FixtureItem {
        public final Match match;

        public FutureMatchItem(Match match) {
            super(3);
            this.match = match;
        }
    }

    /** The current match before kick-off. */
    public static final class CurrentFutureMatchItem extends FixtureItem {
        public final Match match;

        public CurrentFutureMatchItem(Match match) {
            super(4);
            this.match = match;
        }
    }

    /** A month heading. */
    public static final class SectionItem extends FixtureItem {
        public final String title;

        public SectionItem(String title) {
            super(7);
            this.title = title;
        }
    }
}
