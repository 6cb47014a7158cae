/*
 * Handles clicks on a match row: when the adapter holds a listener, the click becomes a
 * no-argument onMatchSelected call; with no listener nothing happens.
 */
package de.galvovio.west_ham_united.ui.live_scores;

import android.view.View;

import rj.Match2;

public final class MatchClickListener implements View.OnClickListener {
  public final MatchScoresAdapter adapter;
  public final MatchScoresAdapter.BaseViewHolder item;
  public MatchClickListener(MatchScoresAdapter adapter, MatchScoresAdapter.BaseViewHolder item) {
    this.adapter = adapter;
    this.item = item;
  }
  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      Match2 match = item.item;
      adapter.listener.onMatchSelected();
    }
  }
}
