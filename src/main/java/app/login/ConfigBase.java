/*
 * Accepts a FilterConfig in its constructor and discards it, keeping no state.
 */
package app.login;

public class ConfigBase {
    public ConfigBase(FilterConfig filterConfig) {
    }
}
