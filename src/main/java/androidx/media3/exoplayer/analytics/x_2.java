package androidx.media3.exoplayer.analytics;

import android.text.Html;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.feed3.AppRepository;
import app.feeds.NewsRepository;
import app.league.NotificationPreferencesSubmitter;
import app.session.AuthSession;
import app.ui.NewsContentRenderer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.m_2;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

/**
 * The app's own code that R8 merged under a media3 name, chosen by kind. Kind 0 (the news category
 * list, NewsCategoryFragment): the category's full-list feed subject of the repository for the
 * path, made off the main thread.
 */
public final class x_2 implements Callable<Object>, ObservableOnSubscribe<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public x_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        NewsRepository repository = (NewsRepository) this.first;
        String path = (String) this.second;
        return repository.getNewsCategoryFullList(path);
    }

  /**
   * Kind 1 (an article's block quote, NewsContentRenderer): the block's text as one label. Kind 2
   * (NotificationSettings): the topics go to the preferences API with the signed-in user's token;
   * without a session the submitter reports that there is no token.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void subscribe(ObservableEmitter<Object> emitter) {
    if (kind == 1) {
      NewsContentRenderer renderer = (NewsContentRenderer) this.first;
      FieldContent content = (FieldContent) this.second;
      LabelView label = new LabelView(renderer.context);
      String text = content.getFieldMainText() != null ? content.getFieldMainText().getValue() : null;
      label.setText(text != null ? Html.fromHtml(text) : "");
      emitter.onNext(label);
      emitter.onComplete();
    } else {
      AppRepository repository = (AppRepository) this.first;
      NotificationPreferencesSubmitter submitter =
          new NotificationPreferencesSubmitter(repository, (ArrayList<String>) this.second, (m_2) emitter);
      AuthSession session = repository.fixtureStore;
      if (session != null && session.isAuthenticated()) {
        session.requestToken().subscribe(token -> submitter.invoke("Bearer " + token.getAccessToken()), emitter::onError);
      } else {
        submitter.invoke(null);
      }
    }
  }
}
