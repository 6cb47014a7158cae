package app.feed5;

import java.util.List;

import adapter.ListItem;
import app.teamlist.ListItem2;

/**
 * The players carousel (view type 129): the team's players under a title; the title opens the team.
 */
public final class TeamItem extends ListItem {
    public final String teamId;
    public final String title;
    public final List<ListItem2> players;

    public TeamItem(String teamId, String title, List<ListItem2> players) {
        super(129);
        this.teamId = teamId;
        this.title = title;
        this.players = players;
    }
}
