package feed;

import app.feed3.StatsRepository;
import io.reactivex.functions.Consumer;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import subjects.CartSubject;

/**
 * Kind 0: hands a loaded stats feed to the repository's subject of its match (made when missing),
 * where ScoreTracker watches the score.
 */
public final class StatsCallback implements Consumer<Object> {
  public final StatsRepository repository;
  public final int kind;

  public StatsCallback(StatsRepository repository, int kind) {
    this.repository = repository;
    this.kind = kind;
  }

  @Override
  public void accept(Object value) {
    if (kind != 0) return;
    StatsFeed feed = (StatsFeed) value;
    String externalId = feed.getMatchInfo() != null ? feed.getMatchInfo().getExternalId() : null;
    if (externalId == null) return;
    CartSubject<StatsFeed> subject;
    synchronized (repository.lock) {
      subject = repository.pendingRequests.get(externalId);
      if (subject == null) {
        subject = new CartSubject<>();
        repository.pendingRequests.put(externalId, subject);
      }
    }
    subject.b(feed);
  }
}
