/*
 * Extends BaseTeamLoader with the context and holds the shared ClubFeedRepository, creating it
 * under its class lock with a second null check if it does not exist yet.
 */
package app.feed3;

import android.content.Context;

import app.feeds.ClubFeedRepository;

public final class SettingsRepository extends BaseTeamLoader {
    public static SettingsRepository instance;

    public final ClubFeedRepository clubFeeds;

    public SettingsRepository(Context context) {
        super(context);

        if (ClubFeedRepository.instance == null) {
            synchronized (ClubFeedRepository.class) {
                if (ClubFeedRepository.instance == null) {
                    ClubFeedRepository.instance = new ClubFeedRepository(context);
                }
            }
        }
        clubFeeds = ClubFeedRepository.instance;
    }
}
