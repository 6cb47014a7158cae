/*
 * Repository for single matches, built on PickerCache with 1 passed to its constructor. loadMatch
 * pairs the stored row from matchDao().findById with the remote stream from fetchMatch, and a
 * MatchObserver feeds both into the returned ud.a_2. fetchMatch builds its key from cacheKey plus
 * the match id, so each match id gives MatchDetailSource its own key.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cache.PickerCache;
import app.locale2.LanguagePathResolver;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchRepository extends PickerCache {

    public static MatchRepository instance;
    public final WbaDatabase database;
    /**
     * Despite the name, this holds a LanguagePathResolver; MatchDetailSource reads
     * languagePrefix() from it for the fixture path.
     */
    public final LanguagePathResolver throttle;

    public MatchRepository(Context context) {
        super(context, 1);
        this.database = WbaDatabase.getInstance(context);
        this.throttle = new LanguagePathResolver();
    }

    @SuppressLint("CheckResult")
    public final pc.d_2 fetchMatch( String matchId) {
        String key = this.cacheKey + matchId;
        MatchDetailSource  source  = new MatchDetailSource(this, key, matchId);
        pc.d_2 observer = new pc.d_2<>(source);
        observer.p(td.a_2.c).l(td.a_2.b)
                .g(100L, TimeUnit.MILLISECONDS);
        return observer;

    }

    @SuppressLint("CheckResult")
    public final synchronized ud.a_2<Match> loadMatch( final String matchId) {
        final ud.a_2<Match> result = new ud.a_2<>();
        final ArrayList observables = new ArrayList<>(0);
        observables.clear();
        // Stored match first, then the remote refresh
        Object local = this.database.matchDao().findById(matchId)
                .f(td.a_2.c).d(td.a_2.b)
                .g();
        observables.add(local);
        pc.d_2 refresh = this.fetchMatch(matchId);
        observables.add(refresh);
        io.reactivex.l_2.f(observables).p(td.a_2.c).l(td.a_2.b)
                .c(new MatchObserver(result));
        return result;
    }
}
