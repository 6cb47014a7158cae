/*
 * Base type for lookup states with three data-free variants, Loading, Failed and Idle, each
 * reached through its shared INSTANCE. Because they carry no fields, the variants differ only by
 * type.
 */
package address;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class LookupState {

    public static final class Loading extends LookupState {
        public static final LookupState.Loading INSTANCE = new LookupState.Loading();
    }

    public static final class Failed extends LookupState {
        public static final LookupState.Failed INSTANCE = new LookupState.Failed();
    }

    public static final class Idle extends LookupState {
        public static final LookupState.Idle INSTANCE = new LookupState.Idle();
    }

}
