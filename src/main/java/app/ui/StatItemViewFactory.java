/*
 * Inflates one season-stat row for a PlayerStat. The label text comes from
 * AnalyticsHolder.toDisplayLabel and the value is set as text.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.galvovio.west_ham_united.R;

import app.firebase.AnalyticsHolder;
import app.feed5.PlayerStat;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class StatItemViewFactory {
  public final Context context;

  public StatItemViewFactory(Context context) {
    this.context = context;
  }

  public final View createStatView(PlayerStat stat) {
    String label;
    if (stat != null) {
      label = stat.label;
    } else {
      label = null;
    }

    Integer value;
    if (stat != null) {
      // For a null stat, value stays null, and String.valueOf then shows the text "null" in the
      // value label.
      value = Integer.valueOf(stat.value);
    } else {
      value = null;
    }

    // Inflated without a parent, so layout params from the XML root are dropped and set explicitly
    // below.
    View v = LayoutInflater.from(context).inflate(R.layout.view_players_season_stat_item, null);
    ((LabelView) v.findViewById(R.id.lv_label)).setText(AnalyticsHolder.toDisplayLabel(label));
    ((LabelView) v.findViewById(R.id.lv_value)).setText(String.valueOf(value));
    // Weight 1.0 lets the rows added to one horizontal LinearLayout share its width equally.
    v.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
    return v;
  }
}
