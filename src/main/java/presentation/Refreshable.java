/*
 * Contract for starting a refresh and stopping it.
 */
package presentation;

public interface Refreshable {
    void onRefresh();
    void stopRefresh();
}
