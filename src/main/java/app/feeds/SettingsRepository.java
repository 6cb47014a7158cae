/*
 * Prepares a StatsFeedCache. It takes the database handle, makes sure FixtureRepository.instance
 * exists, copies that repository's default contestant into matchStore, and creates an
 * OptaRequestFactory for the context.
 */
package app.feeds;

import android.content.Context;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.cache.StatsFeedCache;
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequestFactory;

public final class SettingsRepository extends StatsFeedCache {
    /**
     * Volatile, so a reference written by one thread is visible to the others.
     */
    public static volatile SettingsRepository instance;

    public SettingsRepository(Context context) {
        super(context);
        this.database = WbaDatabase.getInstance(context);
        // Double-checked creation under the lock on FixtureRepository.class, so concurrent
        // construction makes only one FixtureRepository.
        if (FixtureRepository.instance == null) {
            synchronized (FixtureRepository.class) {
                if (FixtureRepository.instance == null) {
                    FixtureRepository.instance = new FixtureRepository(context);
                }
                yd.d0_2 unit = yd.d0_2.a;
            }
        }
        FixtureRepository fixtureRepository = FixtureRepository.instance;
        this.matchStore = fixtureRepository != null ? fixtureRepository.getDefaultContestant() : null;
        this.currentRequestId = "YOUR_API_KEY";
        this.optaRequestFactory = new OptaRequestFactory(context);
    }
}
