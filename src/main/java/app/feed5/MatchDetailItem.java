/*
 * List item holding one Match and passing 123 to ListItem; the match field is final once
 * constructed.
 */
package app.feed5;

import adapter.ListItem;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchDetailItem extends ListItem {

    public final Match match;

    public MatchDetailItem(Match match) {
        super(123);
        this.match = match;
    }
}
