package app.login;

/**
 * The link tracker a HostResolver is made for (UtmTracker).
 */
public interface FilterConfig {
}
