/*
 * On each tap, creates a UtmTracker from the adapter's context and tracks the team id given at
 * construction. The tapped view itself is not used.
 */
package de.galvovio.west_ham_united.ui.players;

import android.view.View;

import app.tracking.UtmTracker;

public final class TeamTabMenuClickListener implements View.OnClickListener {
    public final TeamAdapter adapter;
    public final String teamId;

    public TeamTabMenuClickListener(TeamAdapter adapter, String teamId) {
        this.adapter = adapter;
        this.teamId = teamId;
    }

    @Override
    public void onClick(View v) {
        UtmTracker tracker = new UtmTracker(this.adapter.context);
        tracker.trackLink(this.teamId);
    }

}
