/*
 * Single no-argument callback, usable as a lambda or method reference.
 */
package app.listener;

public interface RefreshListener {
    void onRefresh();
}
