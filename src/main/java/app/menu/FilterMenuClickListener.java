package app.menu;

import android.view.View;

import de.galvovio.west_ham_united.ui.players.TeamListFragment;

/**
 * Opens the team filter menu of a TeamListFragment, anchored to the clicked view.
 */
public final class FilterMenuClickListener implements View.OnClickListener {
    public final TeamListFragment fragment;

    public FilterMenuClickListener(TeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showFilterMenu(view);
    }
}
