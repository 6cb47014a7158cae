/*
 * Shows a match's lineup as a list. On creation it reads the match id from the launching intent
 * and gets the shared lineup repository, creating it once under a class lock. It attaches an
 * adapter whose player callback opens a profile screen, then starts an asynchronous lineup
 * request. That request's result goes through a LineupCallback to a LineupViewCallback bound to
 * this activity. On each resume it reports a lineup screen view to whichever analytics channels
 * the flags enable, adding the match id when there is one.
 */
package de.galvovio.west_ham_united.ui.lineup;

import app.firebase.AnalyticsHolder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import de.galvovio.west_ham_united.R;
import de.galvovio.west_ham_united.ui.players.profile.ProfileActivity;
import de.galvovio.west_ham_united.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.feed3.LineupCallback;
import app.feed3.LineupRepository;

import pa.LineupViewCallback;

import app.ui.timer.TimerActivity;

import app.analytics.AnalyticsConfig;
import analytics.AnalyticsFlags;

public class LineupListActivity extends TimerActivity {

    public interface LineupListListener {
        void onPlayerSelected(String personId);
    }

    /**
     * Set to this activity in onCreate, so code that needs the activity as a context can use the
     * field.
     */
    public LineupListActivity activity;
    public RecyclerView recyclerView;
    public Handler handler;

    public LineupRepository repository;
    public LineupAdapter adapter;

    /**
     * Taken from the "match_id" intent extra; it is null when the extra is absent, which onResume
     * checks before attaching it to events.
     */
    public String matchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineup_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        activity = this;
        handler = new Handler();

        Intent i = getIntent();
        matchId = i.getStringExtra("match_id");
        // lazily created shared repository
        if (LineupRepository.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a repository.
            synchronized (LineupRepository.class) {
                if (LineupRepository.instance == null) {
                    LineupRepository.instance = new LineupRepository(this);
                }
            }
        }
        repository = LineupRepository.instance;

        getSupportActionBar().setTitle("Match Centre");

        recyclerView = findViewById(R.id.recyclerview);
        // The adapter starts with an empty list; tapping a player opens ProfileActivity with that
        // player's id under the "person_id" extra.
        adapter = new LineupAdapter(activity, new ArrayList<>(), personId -> {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("person_id", personId);
            startActivity(intent);
        });

        recyclerView.setAdapter(adapter);

        LineupViewCallback callback = new LineupViewCallback(this);
        // The lineup request for this match ends in a LineupCallback, which gets both the
        // repository and the view callback tied to this activity.
        repository.api.getLineups(matchId).p(td.a_2.c).l(td.a_2.b).c(new LineupCallback(repository, callback));
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsFlags flags = AnalyticsConfig.flags;
        String id = androidx.collection.b_2.b("toString(...)");
        if (flags.ccaEnabled) {
            CcaEventData e = new CcaEventData();
            androidx.collection.a_2.f(e, "screens", "team_lineup", "view");
            // The CCA event for screens/team_lineup/view carries the match id as its second
            // identifier only when one was passed in.
            if (matchId != null) {
                e.setIdentifier2(matchId);
            }
            reportEvent(id, e);
        }

        if (flags.firebaseEnabled) {
            Bundle b = new Bundle();
            if (matchId != null) {
                b.putString("Match ID", matchId);
            }
            FirebaseAnalytics fbAnalytics = AnalyticsHolder.firebaseAnalytics;
            // Logging is skipped when no Firebase instance is held; if matchId is null the bundle
            // is sent empty.
            if (fbAnalytics != null) fbAnalytics.logEvent("screens_view_team_lineup", b);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {
            // Home closes this screen and settings opens SettingsActivity; after the switch every
            // item, handled or not, also goes to the superclass, and its result is returned.
            case android.R.id.home: // id of Back action
                this.finish();
                break;
            case R.id.action_settings:
                Intent i = new Intent(this, SettingsActivity.class);
                startActivity(i);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
