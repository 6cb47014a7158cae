/*
 * Pairs a ConstraintLayout root with the RelativeLayout inside it. The constructor stores both
 * without checks, and getRoot returns the outer ConstraintLayout, so code that needs the inner one
 * reads contentContainer directly.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  public ConstraintContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
