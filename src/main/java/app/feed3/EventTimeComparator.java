/*
 * Orders events by descending field time: it compares the second event's time with the first's, so
 * later times sort first, and both times must be non-null.
 */
package app.feed3;

import java.util.Comparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event;

public final class EventTimeComparator implements Comparator
{
  @Override
  public final int compare(Object first, Object second)
  {
    Event event = (Event) first;
    return ((Event) second).getFieldCcTime().compareTo(event.getFieldCcTime());
  }
}
