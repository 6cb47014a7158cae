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
}
