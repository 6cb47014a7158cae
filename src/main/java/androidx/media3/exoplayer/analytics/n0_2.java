package androidx.media3.exoplayer.analytics;

import android.content.Context;

import app.feeds.CompleteConsumer;
import app.feeds.ResultConsumer;
import app.feeds.StreamingInfoRepository;
import app.fensatro.api.FensaTroApi;
import app.fensatro.client.FensaTroApiClient;
import app.network.NetworkUtils;
import app.rx.ConsumerObserver;
import rxdefaults.RxDefaults;
import rxoperators.CreatedObservable;
import rxschedulers.RxSchedulers;

/**
 * The app's own code that R8 merged under a media3 name: an Observable source chosen by kind.
 * Kind 0 (BaseTeamLoader, match id): the match overview's summary and line-up rows.
 * Kind 2 (StreamingInfoRepository): the club stream's info from the content API, stored under
 * "westham_stream" by ResultConsumer, throttled on the given key like the livestream source.
 */
public final class n0_2 implements io.reactivex.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public n0_2(int kind, @androidx.annotation.Nullable Object first, @androidx.annotation.Nullable Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void subscribe(io.reactivex.m_2 observer) {
        if (kind == 0) {
            // Kind 0 (ObtaRaFragment): the match's summary (goals, scores, attendance, referee) once it
            // has kicked off, and its line-ups (each team's pitch, then its substitutes) when listed,
            // from the contestant's fixtures (the loader's fixtureData).
            app.feed3.BaseTeamLoader loader = (app.feed3.BaseTeamLoader) this.first;
            String matchId = (String) this.second;
            othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match match = loader.fixtureData == null ? null : loader.fixtureData.findMatch(matchId);
            java.util.ArrayList<adapter.ListItem> items = new java.util.ArrayList<>(0);
            if (match != null && match.getLiveData() != null) {
                if (match.getLiveData().getMatchStatus() != null && !"Fixture".equals(match.getLiveData().getMatchStatus())) {
                    items.add(new app.feed5.MatchSummaryItem(match));
                }
                java.util.List<othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp> lineUps = match.getLiveData().getLineUp();
                if (lineUps != null && !lineUps.isEmpty()) {
                    java.util.ArrayList<summary.LineupEntry> entries = new java.util.ArrayList<>(0);
                    for (othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp lineUp : lineUps) {
                        entries.add(new summary.LineupEntry.Players(lineUp));
                        entries.add(new summary.LineupEntry.Substitutes(lineUp));
                    }
                    items.add(new adapter.ListItem.LineupItem(matchId, entries));
                }
            }
            CreatedObservable.Emitter emitter = (CreatedObservable.Emitter) observer;
            emitter.b(items);
            emitter.a();
            return;
        }
        if (kind == 1) {
            // Kind 1 (MatchPredictor.loadPrediction): the predictor takes the match it predicts and
            // stays open (wasSaved) until kick-off; a match without a kick-off time stays open. The
            // prediction itself comes from its other source.
            app.feed3.MatchPredictor predictor = (app.feed3.MatchPredictor) this.second;
            othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match match = (othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match) this.first;
            predictor.setMatch(match);
            org.threeten.bp.LocalDateTime kickOff = match == null || match.getMatchInfo() == null ? null : match.getMatchInfo().getLocalDateTime_UTC();
            predictor.wasSaved = kickOff == null || kickOff.isAfter(org.threeten.bp.LocalDateTime.now(org.threeten.bp.ZoneOffset.UTC));
            predictor.updateState();
            ((CreatedObservable.Emitter) observer).a();
            return;
        }
        StreamingInfoRepository repository = (StreamingInfoRepository) this.first;
        String key = (String) this.second;
        Context context = repository.context;
        CreatedObservable.Emitter emitter = (CreatedObservable.Emitter) observer;

        if (NetworkUtils.isConnected(context)) {
            // If the key cannot be acquired, the request is skipped and the stream just completes.
            if (repository.tryAcquireDefault(key)) {
                io.reactivex.l_2 request = ((FensaTroApi) new FensaTroApiClient(context).createService(null)).clear("westham_stream")
                        .p(RxSchedulers.background)
                        .l(RxSchedulers.delivery);
                request.c(new ConsumerObserver<>(new ResultConsumer(repository, emitter, 2), new CompleteConsumer(emitter), RxDefaults.NO_OP_ACTION));
                return;
            }
        } else {
            repository.releaseAcquired(key);
            if (!emitter.e()) {
                androidx.collection.b_2.g("not_connected", emitter);
            }
        }

        emitter.a();
    }
}
