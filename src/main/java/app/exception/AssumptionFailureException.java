/*
 * A runtime exception whose serialized form declares four named fields but writes placeholder
 * values instead of real state; its message comes from a static helper that is handed the
 * exception itself, and the description callback adds nothing.
 */
package app.exception;

import af.b_2;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;

public class AssumptionFailureException extends RuntimeException implements wi.a_2 {

    /**
     * The serialized form is declared explicitly, and the class has no instance fields by these
     * names, so writeObject must put values under exactly these names and types through PutField.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
        new ObjectStreamField("fAssumption", String.class),
        new ObjectStreamField("fValueMatcher", boolean.class),
        new ObjectStreamField("fMatcher", Object.class),
        new ObjectStreamField("fValue", Object.class)
    };

    @Override
    public final void a(final b_2 description) {
    }

    @Override
    public final String getMessage() {
        return wi.b_2.a0(this);
    }

    /**
     * Writes empty values for the serial fields instead of the actual state.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();

        fields.put("fAssumption", null);
        fields.put("fValueMatcher", false);
        fields.put("fMatcher", null);
        fields.put("fValue", null);
        out.writeFields();
    }
}
