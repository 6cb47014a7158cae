package app.items;

import java.util.List;

import adapter.ListItem;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

/**
 * The live scores card (view type 112). Mode 120 is the match centre's form: not clickable, titled
 * with the match's date instead of today's.
 */
public final class MatchListItem extends ListItem {
    public final int mode;
    public final Match match;
    public final List<ListItem> liveScores;

    public MatchListItem(int mode, Match match, List<ListItem> liveScores) {
        super(112);
        this.mode = mode;
        this.match = match;
        this.liveScores = liveScores;
    }
}
