/*
 * Shows a team's player list and opens a profile when a player is chosen. onCreate takes the team
 * id from the "ARG_TEAM_ID" extra, falling back to "713", and hosts a TeamListFragment built with
 * that id. The fragment calls back into onPersonSelected, which handles only player entries and
 * starts ProfileActivity with the person's external id and the team id. The back key and the up
 * button both finish the activity.
 */
package de.galvovio.west_ham_united.ui.players;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.galvovio.west_ham_united.R;
import de.galvovio.west_ham_united.ui.players.profile.ProfileActivity;

import java.util.Objects;

import app.teamlist.ListItem2;

public class TeamActivity extends AppCompatActivity implements TeamListFragment.OnTeamTabListFragmentInteractionListener, TeamListFragment.OnTeamTabListCarouselFragmentInteractionListener {
    /**
     * Assigned in onCreate. After onCreate it is never null, because a missing extra is replaced
     * with "713".
     */
    public String teamId = "";

    @Override
    public final void onPersonSelected(ListItem2 listItem, String currentTeamId) {

        ListItem2.PlayerItem playerItem = null;
        // Only type 5 entries are cast to PlayerItem. Any other type leaves playerItem null, and
        // the selection is ignored.
        switch (listItem.getType()) {
            // player entries
            case 5:
                playerItem = (ListItem2.PlayerItem) listItem;
                break;
        }


        if (playerItem != null) {
            // The profile is keyed by the person's external id under "person_id". The "team_id"
            // extra is the id the caller passed in, not this activity's teamId field.
            String personId = playerItem.person.getFieldCcExternalId();
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("person_id", personId);
            intent.putExtra("team_id", currentTeamId);
            startActivity(intent);


        }
    }

    @Override
    public final void onBackPressed() {
        // Finishing here skips the fragment back stack, so one back press leaves the activity even
        // though onCreate added a back-stack entry.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.teamId = getIntent().getStringExtra("ARG_TEAM_ID");
        String personTeamId = this.teamId;
        if (personTeamId == null) {
            personTeamId = "713";
        }
        this.teamId = personTeamId;
        if (savedInstanceState == null) {
            // Both branches build the same fragment and differ only in add versus replace, so an
            // existing fragment in the container is swapped out rather than covered.
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
            FragmentTransaction manager;
            if (f == null) {
                f = new TeamListFragment();
                Bundle extras = new Bundle();
                getSupportActionBar().setTitle("Team");
                // The fragment reads the id under "current_team_id". For example, an intent
                // without "ARG_TEAM_ID" sends "713".
                extras.putString("current_team_id", personTeamId);
                f.setArguments(extras);
                manager = this.getSupportFragmentManager().beginTransaction().add(R.id.container, f);
            } else {
                f = new TeamListFragment();
                Bundle extras = new Bundle();
                getSupportActionBar().setTitle("Team");
                extras.putString("current_team_id", personTeamId);
                f.setArguments(extras);
                manager = this.getSupportFragmentManager().beginTransaction().replace(R.id.container, f);
            }
            (manager.addToBackStack(null)).commitAllowingStateLoss();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
