/*
 * Contract for setting something up from an Android Context and a FixtureIndex.
 */
package app.payment.imageloader;

import android.content.Context;

import androidx.annotation.RestrictTo;

import fixtures.FixtureIndex;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Initializer {
    void initialize(Context context, FixtureIndex fixture);
}
