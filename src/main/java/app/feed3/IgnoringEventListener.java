/*
 * A ResponseHandler whose handle method discards every event it receives.
 */
package app.feed3;

import tf.f0_2;
import app.net.ResponseHandler;

public final class IgnoringEventListener implements ResponseHandler {
    @Override
    public void handle(f0_2 feedEvent) {
    }
}
