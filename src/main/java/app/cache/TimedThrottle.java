package app.cache;

import android.content.Context;
import android.util.ArrayMap;

import java.util.Calendar;

/**
 * Provides limiting mechanisms that work off of timers.
 */
public class TimedThrottle {
    /** A mapping of cache name to time acquired. */
    public final ArrayMap<String, Long> acquiredTimes;
    /**
     * Guards acquiredTimes, while seenLock guards seenTimes.
     */
    public final Object acquireLock = new Object();
    /** A mapping of cache name to time last seen. */
    public final ArrayMap<String, Long> seenTimes;
    public final Object seenLock = new Object();
    public final Context context;

    public TimedThrottle(Context context) {
        this.context = context;

        // ArrayMap is not thread-safe, so every write goes through its matching lock.
        acquiredTimes = new ArrayMap<>(0);
        seenTimes = new ArrayMap<>(0);
    }

    /**
     * Returns true and marks {@code type} acquired if 12 seconds have passed since it was last acquired.
     */
    public final boolean tryAcquireDefault(final String type){
        return tryAcquire(12, type);
    }

    /**
     * Returns true and marks {@code type} acquired if {@code delay} seconds have passed since it was last acquired.
     */
    public final boolean tryAcquire(final int delay, String type){
        boolean proceed = false;
        synchronized (acquireLock) {
            if(Calendar.getInstance() != null){
                Calendar current = Calendar.getInstance();
                if(acquiredTimes.containsKey(type)){
                    Calendar lastAccessMinute = Calendar.getInstance();
                    lastAccessMinute.setTimeInMillis(acquiredTimes.get(type));
                    // Example: acquired at 10:00:00 with delay 12 gives a cutoff of 10:00:12.
                    lastAccessMinute.add(Calendar.SECOND, delay);
                    // Strictly after the cutoff; a call at exactly 10:00:12 is refused.
                    if(lastAccessMinute.compareTo(current) < 0){
                        proceed = true;
                        // The new start is read fresh here rather than taken from current.
                        markAcquired(Calendar.getInstance().getTimeInMillis(),  type);
                    }

                } else {
                    // The first request for a type always proceeds.
                    proceed = true;
                    markAcquired(Calendar.getInstance().getTimeInMillis(),  type);
                }
            } else {
                proceed = true;
                markAcquired(Calendar.getInstance().getTimeInMillis(),  type);
            }
        }

        return proceed;
    }

    /**
     * Records the time {@code type} was acquired.
     */
    public final void markAcquired(long newTime, String type){
        synchronized (acquireLock) {
            acquiredTimes.put(type, newTime);
        }
    }

    /**
     * Call this if you determine the type you used to track access is no longer needed.
     */
    public final void releaseAcquired(String type){
        synchronized (acquireLock) {
            // After this, the next tryAcquire for the type proceeds at once.
            acquiredTimes.remove(type);
        }
    }

    /**
     * Determines if "type" was seen in the last 5 seconds. If not, it is marked as seen now.
     *
     * @return true if we have seen "type" within the last 5 seconds, false otherwise.
     */
    public final boolean wasRecentlySeen(String type){
        Calendar.getInstance();
        Calendar current = Calendar.getInstance();
        synchronized (seenLock) {
            if(seenTimes.containsKey(type)){
                Calendar lastAccessMinute = Calendar.getInstance();
                lastAccessMinute.setTimeInMillis(seenTimes.get(type));
                // Seen at 10:00:00 counts as recent through 10:00:05 inclusive.
                lastAccessMinute.add(Calendar.SECOND, 5);

                // Here the boundary instant counts as recent, which is the reverse of tryAcquire.
                if(lastAccessMinute.compareTo(current) >= 0){
                    return true;
                }
            }

            // Recent hits never refresh the time, so the window runs from the last miss.
            markSeen(Calendar.getInstance().getTimeInMillis(), type);

            return false;
        }
    }

    /**
     * @param time time in milliseconds at which {@code type} was seen
     * @param type the cache name
     */
    public final void markSeen(long time, String type){
        synchronized (seenLock) {
            seenTimes.put(type, time);
        }
    }

    /**
     * Call this to ensure {@link #wasRecentlySeen} returns false for type before 5 seconds have elapsed.
     */
    public final void clearSeen(String type){
        synchronized (seenLock) {
            seenTimes.remove(type);
        }
    }

}
