package adapter;

import app.ranking.SectionContent;

/**
 * Base of the list adapters' rows: each row kind passes its view type constant.
 */
public abstract class ListItem {

    public final int viewType;

    protected ListItem(int viewType) {
        this.viewType = viewType;
    }

    public int getType() {
        return viewType;
    }

    /** The league table section (view type 7): the tournament and its tables. */
    public static final class SectionWrapper extends ListItem {
        public final String tournamentId;
        public final SectionContent.Items leagueTable;

        public SectionWrapper(String tournamentId, SectionContent.Items leagueTable) {
            super(7);
            this.tournamentId = tournamentId;
            this.leagueTable = leagueTable;
        }
    }

    /** A played or live match row that is not the current one (view type 5). */
    public static final class FixturePast extends ListItem {
        public final FixtureItem.PastMatchItem fixture;

        public FixturePast(FixtureItem.PastMatchItem fixture) {
            super(5);
            this.fixture = fixture;
        }
    }

    /** The current match row once it has started (view type 2, the one with live updates). */
    public static final class FixtureCurrent extends ListItem {
        public final FixtureItem.CurrentMatchItem fixture;

        public FixtureCurrent(FixtureItem.CurrentMatchItem fixture) {
            super(2);
            this.fixture = fixture;
        }
    }

    /** A future match row (view type 4). */
    public static final class FixtureFuture extends ListItem {
        public final FixtureItem.FutureMatchItem fixture;

        public FixtureFuture(FixtureItem.FutureMatchItem fixture) {
            super(4);
            this.fixture = fixture;
        }
    }

    /** The current match row before kick-off (view type 3). */
    public static final class FixtureCurrentFuture extends ListItem {
        public final FixtureItem.CurrentFutureMatchItem fixture;

        public FixtureCurrentFuture(FixtureItem.CurrentFutureMatchItem fixture) {
            super(3);
            this.fixture = fixture;
        }
    }
    /** A news article row (view type 1): the feed row that carries the article. */
    public static final class Article extends ListItem {
        public final feed.FeedRow news;

        public Article(feed.FeedRow news) {
            super(1);
            this.news = news;
        }
    }
    /** The league table row (view type 8). */
    public static final class LeagueTable extends ListItem {
        public LeagueTable() {
            super(8);
        }
    }

    /** The line-up row (view type 10): opens the match's line-ups. */
    public static final class LineupItem extends ListItem {
        public final String matchId;
        /** The pages the row shows: each team's pitch and substitutes. */
        public final java.util.List<summary.LineupEntry> entries;

        public LineupItem(String matchId) {
            this(matchId, new java.util.ArrayList<>(0));
        }

        public LineupItem(String matchId, java.util.List<summary.LineupEntry> entries) {
            super(10);
            this.matchId = matchId;
            this.entries = entries;
        }
    }
}
