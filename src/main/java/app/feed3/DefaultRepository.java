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
}
