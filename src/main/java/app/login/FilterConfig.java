package app.login;

/**
 * The link tracker a HostResolver is made for (UtmTracker passes itself); ConfigBase takes it and
 * keeps nothing.
 */
public interface FilterConfig {
}
