/*
 * Controls a multi-step flow: starting, moving forward or back, skipping, completing or
 * cancelling, retrying, and showing intro, summary, confirmation or error steps.
 */
package presentation;

public interface FlowControl {
    void cancel();

    void complete();

    void nextStep();

    void onFinish();

    void previousStep();

    void reset();

    void setBackEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void showIntro();

    void showConfirmation();

    void showErrorStep();

    void showSummary();

    void skipStep();

    void start();

    void retry();
}
