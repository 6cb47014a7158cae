package app.feed5;

import java.util.ArrayList;

import adapter.ListItem;

/**
 * The match stats card (view type 114): the match id and the stats loaded for it.
 */
public final class MatchSectionItem extends ListItem {
    public final String matchId;
    public final ArrayList<Object> stats;

    public MatchSectionItem(String matchId, ArrayList<Object> stats) {
        super(114);
        this.matchId = matchId;
        this.stats = stats;
    }
}
