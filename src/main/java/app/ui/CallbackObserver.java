/*
 * Adapts an observer interface onto a Callbacks.Callback. Each emitted value is cast to a View and
 * passed to next, and completion is passed to complete. Subscription handles and errors are
 * ignored.
 */
package app.ui;

import android.view.View;

import callbacks.Callbacks;
import io.reactivex.disposables.Disposable;

public final class CallbackObserver implements io.reactivex.p_2 {
  public final io.reactivex.m_2 callback;

  public CallbackObserver(Callbacks.Callback callback) {
    this.callback = callback;
  }

  @Override
  public final void a(Disposable handle) {
  }

  @Override
  public final void b(Object value) {
    // A value that is not a View throws ClassCastException here.
    View view = (View)value;
    Callbacks.Callback target = (Callbacks.Callback)this.callback;
    target.next(view);
  }

  @Override
  public final void onComplete() {
    ((Callbacks.Callback)this.callback).complete();
  }

  @Override
  public final void onError(Throwable error) {
  }
}
