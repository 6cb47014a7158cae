/*
 * Holds the views of a toolbar with a title label, subtitle label, search container, search input
 * and spinner. The constructor stores each reference without checks, and getRoot returns the
 * RelativeLayout root. The spinner is kept as its own binding, so its inner views are reached
 * through that object.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.common.LoadingSpinnerBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LabelView titleLabel;

  @NonNull
  public final LabelView subtitleLabel;

  /**
   * A nested LoadingSpinnerBinding, not a view, built separately and passed in whole.
   */
  @NonNull
  public final LoadingSpinnerBinding searchSpinner;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  public SearchToolbarBinding(@NonNull RelativeLayout rootView, @NonNull LabelView titleLabel,
      @NonNull LabelView subtitleLabel, @NonNull LoadingSpinnerBinding searchSpinner,
      @NonNull RelativeLayout searchContainer, @NonNull EditText searchInput,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.searchSpinner = searchSpinner;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
