package app.feed3;

import android.content.Context;

import java.util.HashMap;

/**
 * Instances are kept in a static map keyed by string, made when the class loads.
 */
public final class InstanceRegistry extends BaseTeamLoader
{
  public static final HashMap<String, InstanceRegistry> instances;

  static
  {
    instances = new HashMap<>();
  }

  protected InstanceRegistry()
  {

    super(null);
  }

  /** The contestant (or screen) key this registry was made for. */
  public String key;
  /** The club's settings: the current contestant's fixtures and the league tables. */
  public ClubSettings appSettings;
  /** The league tables are read through the same settings. */
  public ClubSettings leagueTableRepo;

  /** Made once per contestant id by the match centre tabs, which keep it in instances. */
  public InstanceRegistry(Context context, String key)
  {
    super(context);
    this.key = key;
    this.appSettings = ClubSettings.Factory.INSTANCE.getInstance(context);
    this.leagueTableRepo = appSettings;
    // The contestant's fixtures, whose matches the match centre's overview sources read.
    this.fixtureData = MatchViewModel.getInstance(context, key);
    // The today's match card's title: the contestant whose fixtures list the card opens.
    this.fixtureTitle = key;
  }
}
