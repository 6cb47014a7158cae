/*
 * List item holding one Match and passing 126 to ListItem, a different code from MatchDetailItem's
 * 123.
 */
package app.feed5;

import adapter.ListItem;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchItem extends ListItem {

    public final Match match;

    public MatchItem(Match match) {
        super(126);
        this.match = match;
    }
}
