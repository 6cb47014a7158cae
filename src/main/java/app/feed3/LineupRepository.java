package app.feed3;

import android.content.Context;

import app.feeds.SettingsRepository;

/**
 * The line-ups of a match: api is the shared stats repository, whose match stats feed carries the
 * line-ups (getLineups).
 */
public final class LineupRepository {
  public static LineupRepository instance;

  public final SettingsRepository api;

  public LineupRepository(Context context) {
    if (SettingsRepository.instance == null) {
      synchronized (SettingsRepository.class) {
        if (SettingsRepository.instance == null) {
          SettingsRepository.instance = new SettingsRepository(context);
        }
      }
    }
    api = SettingsRepository.instance;
  }
}
