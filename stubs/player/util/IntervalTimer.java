// Stand-in for Youbora's Timer (NPAW plugin library, which no registry here serves): it calls its
// listener's onTick with the time since the previous tick each time tick() runs while started.
package player.util;

public class IntervalTimer {

    public interface Listener {
        void onTick(long diffTime);
    }

    public final Listener listener;
    public final long interval;
    private long lastTick = -1L;

    public IntervalTimer(Listener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    public boolean isRunning() {
        return lastTick >= 0;
    }

    public void start() {
        lastTick = System.currentTimeMillis();
    }

    public void stop() {
        lastTick = -1L;
    }

    /** One tick: the listener gets the milliseconds since start or the previous tick. */
    public void tick() {
        if (lastTick < 0) {
            return;
        }
        long now = System.currentTimeMillis();
        long diff = now - lastTick;
        lastTick = now;
        listener.onTick(diff);
    }
}
