/*
 * Sorts the events of each incoming commentary feed and forwards the feed to the CartSubject given
 * at construction; errors, completion and a(Disposable) are ignored.
 */
package app.feed3;

import java.util.Collections;

import io.reactivex.disposables.Disposable;
import subjects.CartSubject;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

public final class CommentarySortSubscriber  implements io.reactivex.p_2
                                        <EventCommentaryFeed>
{
  public final CartSubject callback;

  public CommentarySortSubscriber(CartSubject callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onError(Throwable e)
  {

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
  public final void b(EventCommentaryFeed commentaryData)
  {
    // Sorts in place before forwarding, so the subject receives the feed with its events in
    // descending field time.
    Collections.sort(commentaryData.getEvents(), new EventTimeComparator());
    this.callback.onNext(commentaryData);
  }
}
