// Stand-in for the video SDK's ad playback (Doris/PlayKit ads; no registry serves it): an ad that is
// playing (active) until finish() ends it.
package adplayback;

import adevents.AdEventSource;

public class AdPlayback implements AdEventSource {
    public boolean active;
    private boolean finished;

    public void start() {
        active = true;
    }

    public void finish() {
        active = false;
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
