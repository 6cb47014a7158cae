/*
 * Forwards a tap on a player row to the adapter's section listener, passing the holder's bound
 * item and the adapter's title.
 */
package de.galvovio.west_ham_united.ui.players;

import android.view.View;

public final class PlayerItemClickListener implements View.OnClickListener {
  public final TeamAdapter adapter;

  public final TeamAdapter.BaseViewHolder viewHolder;

  public PlayerItemClickListener(TeamAdapter adapter, TeamAdapter.BaseViewHolder holder) {
    this.adapter = adapter;
    viewHolder = holder;
  }

  @Override
  public void onClick(View view) {
    TeamListFragment.OnTeamTabListFragmentInteractionListener listener = adapter.sectionListener;
    if (listener != null) {
      // viewHolder.item is read on each click, so a recycled holder reports the item it is bound
      // to at that moment.
      listener.onPersonSelected(viewHolder.item, adapter.title);
    }
  }
}
