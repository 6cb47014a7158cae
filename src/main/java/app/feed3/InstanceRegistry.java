package app.feed3;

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
}
