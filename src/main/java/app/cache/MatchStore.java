package app.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;

/**
 * Base of the fixture repositories: the TimedThrottle limits their fetches, and the matches of the
 * last fixture list are kept here for lookups. fixtureIds maps a match's club (fensatro) id,
 * legacy id and external id to its fixture id; matches holds each match under its fixture id. Both are guarded by
 * lock. (Java, so that a Kotlin subclass may keep a lock of its own under the same name.)
 */
public class MatchStore extends TimedThrottle {

    public final Object lock = new Object();

    public final HashMap<String, String> fixtureIds = new HashMap<>();

    public final HashMap<String, Match> matches = new HashMap<>();

    /** One subject per fixture id, fed with each live update of that match (see saveMatch). */
    public final HashMap<String, ud.a_2<Match>> matchSubjects = new HashMap<>();

    /** The tournament calendar id of the current fixture list; null before one has been read. */
    public String tournamentId;

    public MatchStore(Context context) {
        super(context);
    }

    /** Keeps the matches of a fixture list for lookups, replacing those kept before. */
    public final void storeMatches(List<Match> list) {
        synchronized (lock) {
            matches.clear();
            fixtureIds.clear();
            if (list == null) return;
            for (Match match : list) {
                String id = match.getId();
                if (id == null) continue;
                matches.put(id, match);
                MatchInfo info = match.getMatchInfo();
                if (info == null) continue;
                if (info.getFensatro_id() != null) fixtureIds.put(info.getFensatro_id(), id);
                if (info.getLegacyId() != null) fixtureIds.put(info.getLegacyId(), id);
                // the match centre's match id (MatchViewModel.findMatch)
                if (info.getExternalId() != null) fixtureIds.put(info.getExternalId(), id);
            }
        }
    }

    /**
     * Keeps a live match from a stats feed (kind 1) under the fixture id its external id maps to,
     * or under the external id when it maps to none. What the feed's copy lacks (the stored feed
     * keeps no scores, match details extra or coverage) it takes from the match kept before.
     */
    public final void saveMatch(int kind, String externalId, Match match) {
        synchronized (lock) {
            String id = fixtureIds.get(externalId);
            String key = id != null ? id : externalId;
            Match kept = matches.get(key);
            LiveData live = match.getLiveData(), keptLive = kept != null ? kept.getLiveData() : null;
            if (keptLive != null && live != null) {
                if (live.getMatchDetailsExtra() == null) live.setMatchDetailsExtra(keptLive.getMatchDetailsExtra());
                if (live.getMatchDetails() == null) live.setMatchDetails(keptLive.getMatchDetails());
                else if (live.getMatchDetails().getScores() == null && keptLive.getMatchDetails() != null) live.getMatchDetails().setScores(keptLive.getMatchDetails().getScores());
            }
            if (kept != null && kept.getMatchInfo() != null && match.getMatchInfo() != null && match.getMatchInfo().getCoverage() == null) {
                match.getMatchInfo().setCoverage(kept.getMatchInfo().getCoverage());
            }
            matches.put(key, match);
            ud.a_2<Match> subject = matchSubjects.get(key);
            if (subject == null) {
                subject = new ud.a_2<>();
                matchSubjects.put(key, subject);
            }
            subject.onNext(match);
        }
    }

    public final Match getMatchById(String id) {
        synchronized (lock) {
            return matches.get(id);
        }
    }

    /** The match kept under a fixture id, or under the fixture id that a club id maps to. */
    public final Match findMatch(String id) {
        synchronized (lock) {
            Match match = matches.get(id);
            return match != null ? match : matches.get(fixtureIds.get(id));
        }
    }

    /** The fixture id a club (fensatro or legacy) id maps to, or null. */
    public final String findMatchId(String id) {
        synchronized (lock) {
            return fixtureIds.get(id);
        }
    }

    /** GarremexActivity's form of findMatchId, for a fensatro id. */
    public final String findMatchIdByFensatroId(String fensatroId) {
        return findMatchId(fensatroId);
    }

    /** The club id (fensatro or legacy) that maps to a fixture id, or null. */
    public final String contestantIdFor(String matchId) {
        synchronized (lock) {
            for (java.util.Map.Entry<String, String> entry : fixtureIds.entrySet()) {
                if (entry.getValue().equals(matchId)) return entry.getKey();
            }
            return null;
        }
    }
}
