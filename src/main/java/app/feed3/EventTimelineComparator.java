package app.feed3;

import java.util.Comparator;

import app.base.BaseRepository;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

/**
 * Arguments go to compareDates swapped, so sorting gives the reverse of its order by publish date.
 */
public final class EventTimelineComparator<T> implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    String sOne = ((EventTimelineFeed) second).fieldCcPublishDate;
    String sTwo = ((EventTimelineFeed) first).fieldCcPublishDate;
    return BaseRepository.compareDates(sOne, sTwo);
  }
}
