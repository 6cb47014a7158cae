/*
 * Callback pair an implementer uses to react to being resumed and paused.
 */
package app.account.personalisation;

public interface Lifecycle2 {

    void onResume();

    void onPause();

}
