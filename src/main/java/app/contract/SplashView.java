/*
 * Two-call contract that shows and hides a splash display.
 */
package app.contract;

public interface SplashView {
    void hideSplash();

    void showSplash();
}
