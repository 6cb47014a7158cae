/*
 * Wraps a TeamListFragment as a TeamTabHost, so click listeners can reach the fragment, for
 * example to open its filter menu.
 */
package de.galvovio.west_ham_united.ui.players;

public final class TeamFragmentBridge implements TeamListFragment.TeamTabHost {


    public final TeamListFragment fragment;

    public TeamFragmentBridge(TeamListFragment fragment) {
        this.fragment = fragment;

    }

}
