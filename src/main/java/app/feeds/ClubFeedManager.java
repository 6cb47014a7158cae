/*
 * Extends PlayerRepository and, when constructed, builds a ServiceStore and a RepositoryProvider
 * from the same context and keeps them in the final fields store and cache.
 */
package app.feeds;

import android.content.Context;

import app.cache.PlayerRepository;
import app.repository.RepositoryProvider;
import app.services.ServiceStore;

public final class ClubFeedManager extends PlayerRepository {

    public static ClubFeedManager instance;

    public final ServiceStore store;
    public final RepositoryProvider cache;

    public ClubFeedManager(Context context) {
        super(context);
        this.store = new ServiceStore(context);
        this.cache = new RepositoryProvider(context);
    }


}
