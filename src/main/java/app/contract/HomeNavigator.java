/*
 * Single navigation callback with no arguments, usable as a lambda or method reference.
 */
package app.contract;

public interface HomeNavigator {
    void navigateHome();
}
