package stats.labels;

import java.util.HashMap;

/**
 * A utility class that provides mappings of football statistics metadata.
 * 
 * <p>This class centralizes various constant mappings used to display and organize football statistics,
 * making them reusable across the application. It defines relationships between statistic keys
 * (such as "totalPass", "possessionPercentage"), readable labels, visualization types (chart or bar types),
 * category groupings, display order indices, and ranking importance.</p>
 * 
 * <p>All mappings are defined as static fields and should not be modified at runtime.</p>
 */
public final class StatLabels {

  public static final LabelMap possessionLabels = new LabelMap();
  /**
   * These maps extend HashMap, so only convention keeps them from being changed at runtime.
   */
  public static final class LabelMap extends HashMap<String, String> {
    LabelMap() {
      // The instance initializer runs after super(0), so the map starts with capacity 0 and grows
      // while the entries are added.
      super(0);
    }

    {
      put("possessionPercentage", "Possession %");
    }
  }

  public static final CategoryMap statCategories = new CategoryMap();
  /**
   * Each key maps to the heading of the group it is shown under. Keys must match those in
   * viewTypes and statIndexes exactly.
   */
  public static final class CategoryMap extends HashMap<String, String> {
    CategoryMap() {
      super(0);
    }

    {
      // Possession-related stats
      put("possessionPercentage", "Possession %");
      // The heading for the possession group is the same text as the possessionPercentage label.
      put("possessionPercentage_fh", "Possession %");
      put("possessionPercentage_sh", "Possession %");
      // Interceptions, offsides and corners are grouped under the possession heading as well.
      put("interception", "Possession %");
      put("totalOffside", "Possession %");
      put("cornerTaken", "Possession %");
      
      // Basic passing/distribution stats
      put("totalPass", "Distribution");
      put("accuratePass", "Distribution");
      put("totalCross", "Distribution");
      put("accurateCross", "Distribution");
      
      // Attacking stats
      put("totalScoringAtt", "Attack");
      put("ontargetScoringAtt", "Attack");
      put("blockedScoringAtt", "Attack");
      put("attemptsObox", "Attack");
      put("attemptsIbox", "Attack");
      
      // Defensive stats
      put("totalTackle", "Defence");
      put("totalClearance", "Defence");
      put("wonTackle", "Defence");
      
      // Discipline stats
      put("totalYellowCard", "Discipline");
      put("totalRedCard", "Discipline");
      put("fkFoulLost", "Discipline");
    }
  }

  public static final ViewTypeMap viewTypes = new ViewTypeMap();
  /**
   * Every key in statCategories has a view type here. A stat added without one gets null from get.
   */
  public static final class ViewTypeMap extends HashMap<String, String> {
    ViewTypeMap() {
      super(0);
    }

    {
      put("possessionPercentage", "pitch");
      put("possessionPercentage_fh", "vertical_bar");
      put("possessionPercentage_sh", "vertical_bar");
      put("interception", "horizontal_bar");
      put("totalOffside", "horizontal_bar");
      put("cornerTaken", "horizontal_bar");
      put("totalPass", "card");
      put("accuratePass", "card");
      put("totalCross", "horizontal_bar");
      put("accurateCross", "horizontal_bar");
      put("totalScoringAtt", "card");
      put("ontargetScoringAtt", "card");
      put("blockedScoringAtt", "horizontal_bar");
      put("attemptsObox", "horizontal_bar");
      put("attemptsIbox", "horizontal_bar");
      put("totalTackle", "card");
      put("totalClearance", "card");
      put("wonTackle", "horizontal_bar");
      put("totalYellowCard", "card");
      put("totalRedCard", "card");
      put("fkFoulLost", "horizontal_bar");
    }
  }

  public static final IndexMap statIndexes = new IndexMap();
  /**
   * Indexes run from 0 to 20 with no gaps and one per key. A new stat should take 21, and reusing
   * an index gives two stats the same place.
   */
  public static final class IndexMap extends HashMap<String, Integer> {
    IndexMap() {
      super(0);
    }

    {
      // Overall possession
      put("possessionPercentage", 0);
      // First half possession
      put("possessionPercentage_fh", 1);
      // Second half possession
      put("possessionPercentage_sh", 2);      
      put("interception", 3);
      put("totalOffside", 4);
      put("cornerTaken", 5);
      put("totalPass", 6);
      put("accuratePass", 7);
      put("totalCross", 8);
      put("accurateCross", 9);
      put("totalScoringAtt", 10);
      put("ontargetScoringAtt", 11);
      put("blockedScoringAtt", 12);
      put("attemptsObox", 13);
      put("attemptsIbox", 14);
      put("totalTackle", 15);
      put("totalClearance", 16);
      put("wonTackle", 17);
      put("totalYellowCard", 18);
      put("totalRedCard", 19);
      put("fkFoulLost", 20);
    }
  }

  public static final RankMap statRanks = new RankMap();
  /**
   * Only three stats are ranked. get returns null for any other key, and unboxing that to int
   * throws NullPointerException.
   */
  public static final class RankMap extends HashMap<String, Integer> {
    RankMap() {
      super(0);
    }

    {
      put("possessionPercentage", 1);
      put("totalScoringAtt", 2);
      put("ontargetScoringAtt", 3);
    }
  }
}
