package app.feed3;

/**
 * Holds one shared instance; the base loader is given null.
 */
public final class SingleCache extends BaseTeamLoader
{
  public static SingleCache instance;

  protected SingleCache()
  {
    super(null);
  }

  /** Built by the screens with their context, which the shared repositories are made with. */
  public SingleCache(android.content.Context context)
  {
    super(context);
  }
}
