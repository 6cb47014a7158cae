/*
 * List item holding one Match and passing 110 to ListItem, a code distinct from MatchItem and
 * MatchDetailItem.
 */
package app.feed5;

import adapter.ListItem;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchSummaryItem extends ListItem {

    public final Match match;

    public MatchSummaryItem(Match match) {
        super(110);
        this.match = match;
    }
}
