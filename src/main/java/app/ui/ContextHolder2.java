/*
 * Holds one context, supplied at construction and fixed afterwards.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder2 {
  public final Context context;

  public ContextHolder2(Context context) {
    this.context = context;
  }
}
