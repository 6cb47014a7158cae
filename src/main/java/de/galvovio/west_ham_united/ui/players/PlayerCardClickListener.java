/*
 * Forwards a tap on a player card to the adapter's section listener, passing the item bound to the
 * view holder and the adapter's title.
 */
package de.galvovio.west_ham_united.ui.players;

import android.view.View;

public final class PlayerCardClickListener implements View.OnClickListener {
  public final TeamAdapter adapter;
  public final TeamAdapter.BaseViewHolder viewHolder;

  public PlayerCardClickListener(TeamAdapter adapter, TeamAdapter.BaseViewHolder holder) {
    this.adapter = adapter;
    viewHolder = holder;
  }

  @Override
  public void onClick(View view) {
    TeamListFragment.OnTeamTabListFragmentInteractionListener listener = adapter.sectionListener;
    // The listener is read from the adapter at click time, and when it is null the tap does
    // nothing.
    if (listener != null) {
      listener.onPersonSelected(viewHolder.item, adapter.title);
    }
  }


}
