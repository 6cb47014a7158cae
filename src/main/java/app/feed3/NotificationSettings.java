/*
 * Maps the stored notification toggles to topic names. When the AppRepository config is enabled,
 * it sends the enabled topics through the shared AppRepository. The single settings object is kept
 * in INSTANCE.
 */
package app.feed3;

import android.content.Context;

import java.util.ArrayList;

import app.actions.DefaultActions;
import app.cache.NewsErrorHandler;
import app.checkout.TaskDispatcher;
import app.emit.CreateSource;
import app.league.NewsService;
import app.league.NoOpErrorHandler;
import app.league.NoOpSuccessHandler;
import app.notifications.BaseSettings;
import app.rx.ConsumerObserver;
import rxschedulers.SchedulerProvider;
import storage.CartStorage;

public final class NotificationSettings extends BaseSettings
{
  public static final NotificationSettings INSTANCE = new NotificationSettings();

  @Override
  public final ArrayList<String> getEnabledTopics(Context context)
  {
    // Topics are added in a fixed order that differs from the read order: with nots_news and
    // nots_startingxi on, the result is news then lineup.
    ArrayList<String> enabledTopics = new ArrayList<>();
    boolean toggledMatch = CartStorage.isEnabled(context, "nots_match");
    boolean toggledNews = CartStorage.isEnabled(context, "nots_news");
    boolean toggledGoals = CartStorage.isEnabled(context, "nots_goals");
    boolean toggledHighlights = CartStorage.isEnabled(context, "nots_highlights");
    boolean toggledPartners = CartStorage.isEnabled(context, "nots_partners");
    // The starting-team toggle is stored as nots_startingxi but published as the lineup topic.
    boolean toggledStartingTeam = CartStorage.isEnabled(context, "nots_startingxi");
    if (toggledMatch)
    {
      enabledTopics.add("match-day");
    }
    if (toggledNews)
    {
      enabledTopics.add("news");
    }
    if (toggledPartners)
    {
      enabledTopics.add("partners");
    }
    if (toggledGoals)
    {
      enabledTopics.add("goals");
    }
    if (toggledStartingTeam)
    {
      enabledTopics.add("lineup");
    }
    if (toggledHighlights)
    {
      enabledTopics.add("highlights");
    }

    return enabledTopics;
  }

  @Override
  public final void syncTopics(Context context)
  {
    ArrayList<String> enabledTopics = getEnabledTopics(context);

    // Creates AppRepository under a lock on its class if none exists yet, re-checking inside the
    // lock.
    if (AppRepository.instance == null)
    {
      synchronized (AppRepository.class)
      {
        if (AppRepository.instance == null)
        {
          AppRepository.instance = new AppRepository(context);
        }
      }
    }
    NewsService repository = AppRepository.instance;
    if (repository != null)
    {
      io.reactivex.l_2 results;
      // With the config disabled no source is built, results stays null and no subscription
      // happens.
      if (repository.config.isEnabled())
      {
        androidx.media3.exoplayer.analytics.x_2 source =
            new androidx.media3.exoplayer.analytics.x_2(2, repository, enabledTopics);
        results = new CreateSource<>(source);
        results = results.p(SchedulerProvider.subscribeScheduler).l(SchedulerProvider.observeScheduler);
      }
      else
      {
        results = null;
      }
      if (results != null)
      {
        // The outcome goes to a ConsumerObserver built from the two handlers and
        // DefaultActions.completeAction; nothing is returned to the caller.
        results.c(new ConsumerObserver<>(new NewsErrorHandler(
            NoOpSuccessHandler.INSTANCE, 10), new TaskDispatcher(NoOpErrorHandler.INSTANCE, 8),
            DefaultActions.completeAction));
      }
    }
  }
}
