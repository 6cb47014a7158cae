package pa;

import java.util.List;

import de.galvovio.west_ham_united.ui.lineup.LineupListActivity;

/**
 * Shows the loaded line-up rows in the activity's list, in place of what it showed before. The rows
 * arrive on a computation thread (LineupListActivity observes there): the list takes them on the main thread.
 */
public final class LineupViewCallback {
  public final LineupListActivity activity;

  public LineupViewCallback(LineupListActivity activity) {
    this.activity = activity;
  }

  public void onLineups(List<Object> rows) {
    activity.handler.post(() -> {
      activity.adapter.items.clear();
      activity.adapter.items.addAll(rows);
      activity.adapter.notifyDataSetChanged();
    });
  }
}
