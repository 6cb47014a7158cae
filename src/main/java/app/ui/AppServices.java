/*
 * Holds one context and a FeedStoreHelper built from that same context when the object is
 * constructed.
 */
package app.ui;

import android.content.Context;

import app.feed.FeedStoreHelper;

public final class AppServices {
  public final Context context;
  public final FeedStoreHelper store;

  public AppServices(Context context) {
    this.context = context;
    this.store = new FeedStoreHelper(context);
  }
}
