/*
 * Holds six resource ids in a fixed public array, read by position.
 */
package stats.labels;

public final class ChartColors {

  // Resource ids.
  public static final int[] colors = new int[] {
    2130968790, 2130969330, 2130969331, 2130969367, 2130969699, 2130970184
  };
}
