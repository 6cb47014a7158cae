/*
 * Turns one StatsFeed into line-up display rows and hands the list to a Callbacks.Emitter. Each
 * line-up becomes a home or an away row, depending on whether its contestant id matches the
 * contestant marked home. Every notification ends by completing the emitter, and errors and plain
 * completion complete it without rows.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.List;

import callbacks.Callbacks;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.m_2;
import items.LineUpRow;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

public final class LineUpObserver implements Observer {
    public final LineUpMapper lineUpMapper;
    /**
     * Held as m_2 but only ever set from a Callbacks.Emitter by the constructor, which is why the
     * casts below hold.
     */
    public final m_2 callback;

    public LineUpObserver(LineUpMapper lineUpMapper, Callbacks.Emitter callback) {
        this.lineUpMapper = lineUpMapper;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
        ((Callbacks.Emitter) callback).complete();
    }

    @Override
    public void onComplete() {
        ((Callbacks.Emitter) callback).complete();
    }

    @Override
    public void onNext(Object o) {
        StatsFeed matchStats = (StatsFeed) o;
        ArrayList items = new ArrayList<>(0);

        // If the match info or its contestant list is missing, the emitter receives an empty list.
        if (matchStats.getMatchInfo() != null && matchStats.getMatchInfo().getContestant() != null) {
            List<Contestant> contestants = matchStats.getMatchInfo().getContestant();
            // The last contestant marked "home" decides which line-ups get the home row
            String homeId = "";
            for (int i = 0; i < contestants.size(); i++) {
                Contestant contestant = contestants.get(i);
                String position = contestant.getPosition();
                String externalId = contestant.getExternalId();
                if (position != null && externalId != null && position.equals("home")) {
                    homeId = externalId;
                }
            }
            if (matchStats.getLiveData() != null && matchStats.getLiveData().getLineUp() != null) {
                List<LineUp> lineUps = matchStats.getLiveData().getLineUp();
                for (int i = 0; i < lineUps.size(); i++) {
                    LineUp lineUp = lineUps.get(i);
                    // getContestantId() must not return null, because equals is called on it.
                    // Example: with contestant A home and B away, line-ups B then A give Away(B)
                    // and then Home(A).
                    items.add(lineUp.getContestantId().equals(homeId)
                            ? new LineUpRow.Home(lineUp)
                            : new LineUpRow.Away(lineUp));
                }
            }
        }

        Callbacks.Emitter emitter = (Callbacks.Emitter) callback;
        emitter.accept(items);
        emitter.complete();
    }

}
