/*
 * Immutable value pairing remaining milliseconds with an int progress; equals, hashCode and
 * toString all use both fields.
 */
package checkout.core;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TimerData {
    public final long millisUntilFinished;
    public final int progress;

    public TimerData(long millisUntilFinished, int progress) {
        this.millisUntilFinished = millisUntilFinished;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof TimerData)) {
            return false;
        }
        TimerData other = (TimerData) o;
        if (millisUntilFinished != other.millisUntilFinished) {
            return false;
        }
        return progress == other.progress;
    }

    @Override
    public final int hashCode() {
        // Result is 31 * hash(millis) + progress; millis 5 and progress 2 give 31 * 5 + 2 = 157,
        // because both hash functions return small values unchanged.
        int result = Long.hashCode(millisUntilFinished) * 31;
        return Integer.hashCode(progress) + result;
    }

    @Override
    public final String toString() {
        return "TimerData(millisUntilFinished=" + millisUntilFinished + ", progress=" + progress + ")";
    }

}
