/*
 * Opens the players filter popup when a menu entry of type 3 is tapped, anchoring the popup to the
 * entry's anchorView through the fragment held by the adapter's TeamFragmentBridge.
 */
package de.galvovio.west_ham_united.ui.players;

import android.view.View;

import app.teamlist.ListItem2;

public final class PlayerMenuClickListener implements View.OnClickListener {
  public final TeamAdapter adapter;
  public final ListItem2.MenuItem2 item;

  public PlayerMenuClickListener(TeamAdapter adapter, ListItem2.MenuItem2 item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    TeamListFragment.TeamTabHost listener = adapter.profileListener;
    if (listener != null) {
      // This cast throws ClassCastException if profileListener is any TeamTabHost other than a
      // TeamFragmentBridge.
      TeamFragmentBridge bridgeListener = (TeamFragmentBridge) listener;
      ListItem2.MenuItem2 theItem = item;
      // menu entries
      if (theItem.getType() == 3) {
        View anchor = theItem.anchorView;
        bridgeListener.fragment.showFilterMenu(anchor);
      }
    }
  }
}
