/*
 * Keeps one view model per contestant id. Each one holds that contestant's data source, taken from
 * the shared FixtureRepository, and two CartSubjects for the match and its line-ups. Construction
 * and refresh both load fixtures on the io scheduler and deliver them on the main scheduler to a
 * FixtureListObserver2 given this view model. The lookup methods read matches from the data
 * source.
 */
package app.feed3;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import app.cache.MatchStore;
import app.feeds.ContestantDataSource;
import app.feeds.FixtureRepository;
import adapter.FixtureItem;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import subjects.CartSubject;
import app.rx.AppSchedulers;

public final class MatchViewModel {
    public static final HashMap<String, MatchViewModel> instances = new HashMap<>(0);

    /**
     * Creation and lookup share the class lock, so one contestant id never gets two view models. A
     * null id is stored as a key like any other in the HashMap.
     */
    public static MatchViewModel getInstance(Context context, String contestantId) {
        synchronized (MatchViewModel.class) {
            if (!instances.containsKey(contestantId)) {
                instances.put(contestantId, new MatchViewModel(context, contestantId));
            }
            return instances.get(contestantId);
        }
    }



    public final CartSubject<Match> matchLiveData;
    public final CartSubject<List<FixtureItem>> lineUpsLiveData;
    public final ContestantDataSource repository;

    public int position = -1;
    public Match currentMatch = null;

    /** Set by MatchDataSubscriber: a future fixture that has no line-up yet. */
    public boolean lineUpPending;

    public MatchViewModel(Context context, String contestantId) {
        if (FixtureRepository.instance == null) {
            synchronized (FixtureRepository.class) {
                if (FixtureRepository.instance == null) {
                    FixtureRepository.instance = new FixtureRepository(context);
                }
            }
        }

        repository = FixtureRepository.instance.getContestant(contestantId);

        matchLiveData = new CartSubject<>();
        lineUpsLiveData = new CartSubject<>();

        repository.getFixtures()
                .subscribeOn(AppSchedulers.io)
                .observeOn(AppSchedulers.main)
                .subscribe(new FixtureListObserver2(this));
    }



    /**
     * Loads the contestant's fixtures again, handled as at construction.
     */
    public static void refresh(MatchViewModel viewModel) {
        // Each call subscribes a new observer.
        viewModel.repository.getFixtures()
                .subscribeOn(AppSchedulers.io)
                .observeOn(AppSchedulers.main)
                .subscribe(new FixtureListObserver2(viewModel));
    }

    /**
     * Passes the id straight to getMatchById. findMatch, by contrast, first maps a match id to a
     * fixture id.
     */
    public Match getMatch(String leagueId) {
        return repository.getMatchById(leagueId);
    }

    public Match findMatch(String matchId) {
        // Looks up the fixture id stored for the match id; an unknown id resolves to ""
        MatchStore store = repository;
        String fixtureId;
        // The data source is a MatchStore, and its fixtureIds map is read under that store's lock.
        // A null match id skips the map.
        synchronized (store.lock) {
            if (matchId != null) {
                fixtureId = store.fixtureIds.get(matchId);
            } else {
                fixtureId = null;
            }
        }
        return repository.getMatchById(fixtureId == null ? "" : fixtureId);
    }

}
