package app.feed5;

import adapter.ListItem;

/**
 * A link to all fixtures of one contestant (view type 111 of the club navigator's lists).
 */
public final class FixturesItem extends ListItem {
    public final String contestantId;

    public FixturesItem(String contestantId) {
        super(111);
        this.contestantId = contestantId;
    }
}
