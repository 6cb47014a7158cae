/*
 * Orders timeline feeds by descending publish date: the arguments are swapped before
 * compareValues, which reverses whatever order it gives, so larger dates sort ahead.
 */
package app.feed3;

import java.util.Comparator;

import ordering.ValueComparisons;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

public final class EventTimelineComparator<T> implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    Long sOne = ((EventTimelineFeed) second).getFieldCcPublishDate();
    Long sTwo = ((EventTimelineFeed) first).getFieldCcPublishDate();
    return ValueComparisons.compareValues(sOne, sTwo);
  }
}
