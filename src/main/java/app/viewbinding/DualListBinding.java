/*
 * Groups a list layout's RecyclerView with two nested league-table row bindings, each of which
 * carries its own set of views. getRoot exposes the outer RelativeLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * firstPanel and secondPanel are bindings of the same type, so each panel's views are reached
     * through that panel's own fields, not through this class.
     */
    @NonNull
    public final LeagueTableTeamClubItemBinding firstPanel;
    @NonNull
    public final LeagueTableTeamClubItemBinding secondPanel;

    public DualListBinding(@NonNull RelativeLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull LeagueTableTeamClubItemBinding firstPanel, @NonNull LeagueTableTeamClubItemBinding secondPanel) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
