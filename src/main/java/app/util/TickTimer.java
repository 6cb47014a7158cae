/*
 * Repeating countdown built on Android's CountDownTimer. start launches a countdown of duration
 * milliseconds that ticks every 3000 ms, and when the countdown finishes it notifies the listener
 * and starts again. The running flag, guarded by lock, keeps a second start from launching another
 * timer while one is active. stop clears the flag and cancels the current timer. Listeners that
 * also implement TickListener have tick called on each interval.
 */
package app.util;

import android.os.CountDownTimer;

public final class TickTimer {

    public CountDownTimer timer;
    public TimerListener timerListener;
    public boolean running = false;
    public final Object lock = new Object();
    public final Long duration;
    public long lastTick = 0L;

    public TickTimer(Long duration) {
        this.duration = duration;
    }

    public void start(TimerListener listener) {
        boolean isRunning;
        synchronized (lock) {
            isRunning = running;
            running = true;
        }
        // running becomes true as soon as a timer is started, so a second start before the first
        // tick does nothing.
        if (!isRunning) {
            // lastTick holds the milliseconds left at the latest tick and is reset to 0 for each
            // new countdown.
            lastTick = 0;
            timer = new CountDownTimer(duration, 3000) {
                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onFinish();
                    }
                    synchronized (lock) {
                        running = false;
                    }
                    // Restarts the countdown once it has run out.
                    TickTimer.this.start(listener);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    lastTick = millisUntilFinished;
                    if (listener instanceof TickListener) {
                        ((TickListener) listener).tick();
                    }
                    synchronized (lock) {
                        running = true;
                    }
                }
            }.start();
        }
    }

    public void stop() {
        // Does nothing when no timer has been started or when stop has already nulled it.
        if (timer != null) {
            synchronized (lock) {
                running = false;
            }
            timer.cancel();
            timer = null;
        }
    }

    public interface TickListener extends TimerListener {
        void tick();
    }

    public interface TimerListener {
        void onFinish();
    }
}
