package androidx.core.widget;

import android.view.View;

import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity;

/**
 * The app's own code that R8 merged under an AndroidX name; kind 8 (LineupPredictionCallback, a
 * line-up prediction that was not submitted): hides the progress bar so the line-up can be saved
 * again.
 */
public final class a_2 implements Runnable {
  public final LineupPredictionActivity activity;
  public final int kind;

  public a_2(LineupPredictionActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void run() {
    View progressBar = activity.getProgressBar();
    if (progressBar != null) progressBar.setVisibility(View.GONE);
  }
}
