/*
 * A repeating task that logs a debug line and reposts itself every 250 milliseconds on the
 * tracker's handler.
 */
package app.download;

import android.os.Handler;

public final class ProgressUpdater implements Runnable {
    public final DownloadTracker tracker;

    public ProgressUpdater(DownloadTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        DownloadTracker.log.debug("sendDownloadProgress executed");
        // The handler is read again on every run, so setting it to null ends the loop.
        Handler handler = tracker.handler;
        // Reschedules itself while a handler is available
        if (handler != null) {
            handler.postDelayed(this, 250);
        }
    }
}
