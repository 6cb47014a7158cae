/*
 * Enumerates feed statistics types, each pairing a short request code with a display label;
 * several constants share a label, so only the code tells them apart.
 */
package app.feed4;

public enum StatsType {
  SEASONAL_STATS_BASIC("tm4_basic", "Seasonal Stats"),

  SEASONAL_STATS_DETAILED("tm4_detailed", "Seasonal Stats"),

  SEASONAL_STATS("tm4", "Seasonal Stats"),

  MATCH_STATS_DETAILED("ma2_detailed", "Match Stats"),

  MATCH_STATS_BASIC("ma2_basic", "Match Stats"),

  MATCH_PREVIEW("ma8", "Match Preview");

  private final String code;
  private final String label;

  StatsType(String code, String label) {
    this.code = code;
    this.label = label;
  }

  /**
   * Returns the constructor's code, for example tm4_basic for SEASONAL_STATS_BASIC.
   */
  public final String getCode() {
    return code;
  }

}
