/*
 * Turns an error into a normal result: whatever the throwable, the callback gets the fallback list
 * and then completes, so the error itself is never passed on.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.List;

import functions.ConsumerCallback;
import app.emit.CreateSource.Callback;
import adapter.ListItem;

public final class ErrorFallbackConsumer implements ConsumerCallback<Throwable>
{
  public final io.reactivex.m_2<List<ListItem>> callback;
  public final List<ListItem> fallback;

  public ErrorFallbackConsumer(Callback callback, ArrayList duplicates)
  {
    this.callback = callback;
    this.fallback = duplicates;
  }

  @Override
  public final void accept(Throwable error)
  {
    // The constructor only ever stores a Callback, so this cast holds.
    Callback<List<ListItem>> callback = (Callback) this.callback;
    callback.onNext(this.fallback);
    callback.onComplete();
  }
}
