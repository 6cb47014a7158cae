/*
 * Result of validating displayed data: either the shared Valid singleton or an Invalid carrying a
 * string resource id and a flag for showing the error while editing.
 */
package checkout.core;

import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ValidationState {

    /**
     * Indicates all data displayed is valid.
     */
    public static final class Valid extends ValidationState {

        /**
         * Valid has no fields, so one shared instance serves every valid result; it does not
         * override equals, so comparing Valid objects relies on identity.
         */
        public static final Valid INSTANCE = new Valid();
    }

    /**
     * Indicates that one or more of the presented data is invalid.
     *
     * @param reason The reason why the data is invalid.
     */
    public static final class Invalid extends ValidationState {
        public final int reason;

        /**
         * Part of equality: two Invalid objects with the same reason but different flags are not
         * equal.
         */
        public final boolean showErrorWhileEditing;

        public Invalid(@StringRes int reason, boolean showErrorWhileEditing) {
            this.reason = reason;
            this.showErrorWhileEditing = showErrorWhileEditing;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Invalid)) {
                return false;
            }
            Invalid other = (Invalid) o;
            if (reason != other.reason) {
                return false;
            }
            return showErrorWhileEditing == other.showErrorWhileEditing;
        }

        @Override
        public final int hashCode() {
            // Hash is 31 * reason + Boolean.hashCode(flag), where true gives 1231 and false 1237;
            // reason 3 with true yields 93 + 1231 = 1324.
            int result = Integer.hashCode(reason) * 31;
            return Boolean.hashCode(showErrorWhileEditing) + result;
        }

        @Override
        public final String toString() {
            return "Invalid(reason=" + reason + ", showErrorWhileEditing=" + showErrorWhileEditing + ")";
        }
    }
}
