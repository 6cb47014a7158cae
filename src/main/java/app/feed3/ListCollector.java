/*
 * Gathers the non-null lists passed to b into the list given at construction. On completion or
 * error it hands that one list to the CartSubject and completes it; a(Disposable) empties the
 * list.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import subjects.CartSubject;

public final class ListCollector implements io.reactivex.p_2<List>
{
  public final List list;

  public final CartSubject callback;

  public ListCollector(ArrayList items, CartSubject callback)
  {
    this.list = items;
    this.callback = callback;
  }

  @Override
  public final void onError(Throwable error)
  {
    // Errors still emit the partial list and then complete.
    this.callback.onNext(this.list);
    this.callback.onComplete();
  }

  @Override
  public final void onComplete()
  {
    this.callback.onNext(this.list);
    this.callback.onComplete();
  }

  @Override
  public final void a(Disposable disposable)
  {
    this.list.clear();
  }

  @Override
  public final void b(List result)
  {
    // Null results are skipped rather than passed to addAll.
    if (result != null) {
      this.list.addAll(result);
    }
  }
}
