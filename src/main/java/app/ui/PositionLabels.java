/*
 * Maps a player position string to localized text. getPositionCode returns the short code and
 * getPositionName the full name for "Midfielder", "Attacker", "Defender" or "Goalkeeper". Matching
 * is exact and case-sensitive, so null, "midfielder" or any other value gives an empty string.
 * Both methods are static and take their own Context, so they do not use the instance's stored
 * context.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import de.galvovio.west_ham_united.R;

public final class PositionLabels {
  public final Context context;

  public PositionLabels(Context context) {
    this.context = context;
    new Handler();
  }

  public static String getPositionCode(Context context, String position) {
    if (position == null) {
      return "";
    }
    switch (position) {
      case "Midfielder":
        return context.getString(R.string.position_code_mf);
      case "Attacker":
        return context.getString(R.string.position_code_fw);
      case "Defender":
        return context.getString(R.string.position_code_df);
      case "Goalkeeper":
        return context.getString(R.string.position_code_gk);
      default:
        return "";
    }
  }

  public static String getPositionName(Context context, String position) {
    if (position == null) {
      return "";
    }
    switch (position) {
      case "Midfielder":
        return context.getString(R.string.position_mf);
      case "Attacker":
        return context.getString(R.string.position_fw);
      case "Defender":
        return context.getString(R.string.position_df);
      case "Goalkeeper":
        return context.getString(R.string.position_gk);
      default:
        return "";
    }
  }
}
