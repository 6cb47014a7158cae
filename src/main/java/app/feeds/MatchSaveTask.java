/*
 * Runnable that rewrites one stored match: it sets the given id on the match, calls deleteMatch
 * with that id, then calls insertMatch, all on whichever thread runs it.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchSaveTask implements Runnable {

    public final MatchRepository owner;
    public final Match match;
    public final String id;



    public MatchSaveTask(MatchRepository owner, Match match, String id) {
        this.owner = owner;
        this.match = match;
        this.id = id;
    }


    @Override
    public void run() {
        this.match.setId(this.id);
        this.owner.database.matchDao().deleteMatch(this.id);
        this.owner.database.matchDao().insertMatch(this.match);
    }
}
