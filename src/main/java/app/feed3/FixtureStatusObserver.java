/*
 * Reduces a fixtures feed to integers pushed on the parent watcher's integerChannel. It finds the
 * match whose external id equals the feed's current external id. An Abandoned, Cancelled or
 * Postponed status pushes 4 at once; otherwise the match's time state decides. PRESENT pushes 2,
 * PAST pushes 3 and FUTURE pushes 1, the last two only when the match falls on today's date.
 * Errors, a null or empty feed, missing live data and no qualifying match all push 4.
 */
package app.feed3;

import java.util.List;

import org.threeten.bp.LocalDateTime;

import io.reactivex.disposables.Disposable;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchStatusBase;

public final class FixtureStatusObserver implements io.reactivex.p_2<FixtureListFeed>
{
  /**
   * Watcher whose integerChannel receives every value this observer produces.
   */
  public final FixtureWatcher parent;

  public FixtureStatusObserver(FixtureWatcher parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onError(Throwable e)
  {
    // A failed fetch pushes the same 4 as a feed with no matching fixture.
    this.parent.integerChannel.onNext(4);
  }

  @Override
  public final void onComplete()
  {

  }

  @Override
  public final void a(Disposable disposable)
  {

  }

  @Override
  public final void b(FixtureListFeed fixturesFeed)
  {
    // Set once a matching entry has pushed a value; if it stays false, one 4 is pushed after the
    // loop.
    boolean found = false;
    if (fixturesFeed != null)
    {
      List<Match> matches = fixturesFeed.getMatches();
      if (matches != null && matches.size() > 0)
      {
        // A null current id becomes empty, so it matches entries whose own id is null or empty.
        String matchId = fixturesFeed.getCurrentExternalId();
        if (matchId == null) {
          matchId = "";
        }
        // Declared outside the loop and never reset, so once a matching entry is dated today the
        // flag stays true for later matching entries.
        boolean hasFixtureDate = false;
        for (int index = 0; index < matches.size(); index++)
        {
          Match entry = matches.get(index);
          LiveData entryStatus = entry.getLiveData();
          MatchInfo entryData = entry.getMatchInfo();
          String fixtureId = entryData.getExternalId();
          if (fixtureId == null) {
            fixtureId = "";
          }
          if (fixtureId.equals(matchId))
          {
            if (entryStatus != null && entryStatus.getMatchStatus() != null)
            {
              String matchStatus = entryStatus.getMatchStatus();
              int matchStatusValue;
              // Only values 0, 1 and 2 are acted on below; the other statuses and unknown strings
              // fall through to the date and time-state checks.
              switch (matchStatus)
              {
                case "Played":
                  matchStatusValue = 5;
                  break;
                case "Cancelled":
                  matchStatusValue = 1;
                  break;
                case "Postponed":
                  matchStatusValue = 2;
                  break;
                case "none":
                  matchStatusValue = 4;
                  break;
                case "Suspended":
                  matchStatusValue = 3;
                  break;
                case "Fixture":
                  matchStatusValue = 6;
                  break;
                case "Abandoned":
                  matchStatusValue = 0;
                  break;
                default:
                  matchStatusValue = -1;
                  break;
              }
              // Abandoned, cancelled and postponed matches report the default state
              boolean inactiveState = ((matchStatusValue == 0)
                  || (matchStatusValue == 1) || (matchStatusValue == 2));
              if (inactiveState)
              {
                this.parent.integerChannel.onNext(4);
                return;
              }
            }
            // Same calendar day means equal day-of-year and equal year: now on day 61 and a match
            // on day 61 of the same year sets the flag, while day 61 of the previous year does
            // not.
            if (entryData.getLocalDateTime_UTC() != null)
            {
              LocalDateTime presentDate = LocalDateTime.now();
              int currentDay = presentDate.getDayOfYear();
              int matchDay = entryData.getLocalDateTime_UTC().getDayOfYear();
              int currentYear = presentDate.getYear();
              int matchYear = entryData.getLocalDateTime_UTC().getYear();
              if (currentDay == matchDay && currentYear == matchYear) {
                hasFixtureDate = true;
              }
            }
            if (entryStatus != null)
            {
              MatchStatusBase.TimeState matchState = entryStatus.getTimeState();
              switch (matchState)
              {
                case PRESENT:
                  this.parent.integerChannel.onNext(2);
                  break;
                case PAST:
                  if (hasFixtureDate) {
                    this.parent.integerChannel.onNext(3);
                    break;
                  }
                  // Continues the loop without setting found, so a past match not dated today ends
                  // in the 4 pushed after the loop unless another entry matches.
                  continue;
                case FUTURE:
                  if (hasFixtureDate) {
                    this.parent.integerChannel.onNext(1);
                    break;
                  }
                  continue;
                default:
                  this.parent.integerChannel.onNext(4);
                  break;
              }
            }
            else
            {
              this.parent.integerChannel.onNext(4);
            }
            // Each matching entry that reaches here has pushed one value, so several entries
            // sharing the id each push one.
            found = true;
          }
        }
      }
    }
    if (!found) {
      this.parent.integerChannel.onNext(4);
    }
  }
}
