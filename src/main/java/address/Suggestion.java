/*
 * Holds one suggestion's display text, fixed at construction.
 */
package address;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Suggestion {
    public final String text;

    public Suggestion(String text) {
        this.text = text;
    }
}
