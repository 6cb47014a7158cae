package y6;

/**
 * The JSON HTTP client's log settings: the tag its request, retry and failure lines are logged
 * under.
 */
public final class ClientLogger {
    public final String tag = "JsonHttpClient";
}
