package polling;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import events.MatchEvent;

/**
 * Base of the live-score poller: while running, it posts a MatchEvent on the event bus every delay
 * ms. Subclasses set delay from the match state and call restart so the new interval takes effect.
 */
public abstract class Poller {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();
    /** Until a match state arrives, the slowest interval. */
    public long delay = 180000L;
    public boolean active;
    public CountDownTimer countDownTimer;
    public final Updater updater = new Updater();

    /** Cancels the pending countdown and starts a new one with the current delay. */
    public final void restart() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        synchronized (lock) {
            active = false;
        }
        updater.update();
    }

    public final class Updater {
        /** Counts delay down, then posts the event and counts down again. */
        public void update() {
            synchronized (lock) {
                active = true;
            }
            countDownTimer = new CountDownTimer(delay, delay) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new MatchEvent());
                    update();
                }
            }.start();
        }
    }
}
