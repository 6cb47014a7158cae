/*
 * Each emitted feed becomes one flat row list for the view. The line-ups are walked in feed order.
 * For each one, the team name is found by matching its contestant id to a contestant's external id
 * and added as a string row, followed by one PlayerSlot per player. The whole list then goes to
 * the callback in a single onLineups call.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import pa.LineupViewCallback;
import rj.LineupSection;

/**
 * Turns a match stats feed into line-up rows (each team's name, then its players) for the view
 * callback; a feed without line-ups gives no rows, a failed load is only logged.
 */
public final class LineupCallback implements Observer<Object> {
  public final LineupRepository repository;
  public final LineupViewCallback callback;

  public LineupCallback(LineupRepository repository, LineupViewCallback callback) {
    this.repository = repository;
    this.callback = callback;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object value) {
    // The observer is typed for Object, so anything other than a StatsFeed throws
    // ClassCastException here.
    StatsFeed feed = (StatsFeed) value;
    List<Object> rows = new ArrayList<>();
    List<Contestant> contestants = feed.getMatchInfo() != null ? feed.getMatchInfo().getContestant() : null;
    List<LineUp> lineUps = feed.getLiveData() != null ? feed.getLiveData().getLineUp() : null;
    if (lineUps != null) {
      for (LineUp lineUp : lineUps) {
        String team = "";
        if (contestants != null) {
          for (Contestant contestant : contestants) {
            // If several contestants share the id, the last one wins. With no match the name stays
            // empty, but the header row is still added.
            if (lineUp.getContestantId() != null && lineUp.getContestantId().equals(contestant.getExternalId())) {
              team = contestant.getName() != null ? contestant.getName() : "";
            }
          }
        }
        rows.add(team);
        if (lineUp.getPlayer() != null) {
          for (Player player : lineUp.getPlayer()) {
            rows.add(new LineupSection.PlayerSlot(player));
          }
        }
      }
    }
    // Runs for every feed, passing an empty list when the feed carries no line-ups.
    callback.onLineups(rows);
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override
  public void onComplete() {
  }
}
