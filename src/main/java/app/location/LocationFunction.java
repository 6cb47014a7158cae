/*
 * Maps a single input to a result, with the constructor's index fixing the branch: index 0 hands a
 * Location to ChallengeResult.a, and every other index narrows an f_2.b_2 element to c0_2.
 */
package app.location;

import af.c0_2;

import android.location.Location;

import app.coroutines.continuation.f_2;

import ne.l_2;

public final class LocationFunction implements l_2 {
    public final int index;

    public LocationFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.index) {
            case 0:
                return ChallengeResult.a((Location) input);
            default:
                // If the input is not an f_2.b_2 this cast throws ClassCastException; an element
                // that is not a c0_2 yields null.
                f_2.b_2 element = (f_2.b_2) input;
                if (element instanceof c0_2) {
                    return (c0_2) element;
                }
                return null;
        }
    }
}
