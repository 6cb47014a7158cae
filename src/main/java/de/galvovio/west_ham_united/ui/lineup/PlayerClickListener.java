/*
 * Handles clicks on a lineup player row when the adapter has a listener. A null player id counts
 * as empty, and only a non-empty id is passed to onPlayerSelected.
 */
package de.galvovio.west_ham_united.ui.lineup;

import android.view.View;

import rj.LineupSection;

public final class PlayerClickListener implements View.OnClickListener {
  public final LineupAdapter adapter;
  public final LineupSection.PlayerSlot item;
  public PlayerClickListener(LineupAdapter adapter, LineupSection.PlayerSlot item) {
    this.adapter = adapter;
    this.item = item;
  }
  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      String personId = item.player.getPlayerId();
      if (personId == null) {
        personId = "";
      }
      if (!personId.isEmpty()) {
        adapter.listener.onPlayerSelected(personId);
      }
    }
  }
}
