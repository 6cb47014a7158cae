/*
 * Groups mutable playback counters, timestamps, a reporter and a timer; the bitrate and
 * sample-time arrays start with twenty slots each, and all other numbers start at zero.
 */
package app.analytics3;

import app.reporting.Reporter;
import app.timing.Timer;

public final class PlaybackMetrics {
    public int[] bitrates;
    public long[] sampleTimes;
    public Reporter reporter;
    public int eventCount;
    public long startTime;
    public long lastPosition;
    public long endTime;
    public long totalBytes;
    public long elapsedMs;
    public final Timer timer;

    public PlaybackMetrics() {
        bitrates = new int[20];
        sampleTimes = new long[20];
        timer = new Timer();
    }
}
