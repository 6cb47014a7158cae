/*
 * A RefreshThrottle that, on construction, makes sure the shared CompetitionRepository and
 * AppRepository instances exist and keeps references to both. Each is created only if its static
 * field is still null after a lock on its class is taken, so constructors running at the same time
 * reuse one instance.
 */
package stats.labels;

import de.galvovio.west_ham_united.WauApplication;

import app.feeds.CompetitionRepository;

import app.feed2.RefreshThrottle;

import storage.AppRepository;

public final class FilterConfig extends RefreshThrottle {

  public static FilterConfig instance;
  public final CompetitionRepository preferences;
  public final AppRepository repository;

  public FilterConfig(final WauApplication context) {
    if (CompetitionRepository.instance == null) {
      synchronized (CompetitionRepository.class) {
        if (CompetitionRepository.instance == null) {
          CompetitionRepository.instance = new CompetitionRepository(context);
        }
      }
    }
    this.preferences = CompetitionRepository.instance;
    if (AppRepository.instance == null) {
      synchronized (AppRepository.class) {
        if (AppRepository.instance == null) {
          AppRepository.instance = new AppRepository(context);
        }
      }
    }
    repository = AppRepository.instance;
  }
}
