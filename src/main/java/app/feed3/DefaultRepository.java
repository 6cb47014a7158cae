package app.feed3;

public final class DefaultRepository extends BaseTeamLoader {
    public static DefaultRepository instance;

    /**
     * Builds the base loader with a null context; protected in a final class, so only this package
     * constructs it.
     */
    protected DefaultRepository() {
        super(null);
    }

  /** Built by the screens with their context, which the shared repositories are made with. */
  public DefaultRepository(android.content.Context context)
  {
    super(context);
  }
}
