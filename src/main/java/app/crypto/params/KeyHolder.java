/*
 * Wraps one untyped key object together with the private flag passed to KeyParameterBase. The two
 * getters cast that same object to different types, so each getter works only when the stored
 * object has its type and otherwise throws a ClassCastException.
 */
package app.crypto.params;

import keyparams.KeyParameterBase;
import paramspec.KeyParameterSet;

public class KeyHolder extends KeyParameterBase {
    public final Object key;

    public KeyHolder(Object other, boolean isPrivate) {
        super(isPrivate);
        this.key = other;
    }

    /**
     * Get the variant type of a Dilithium Private/Public Key.
     */
    public final DilithiumVariant getVariant() {
        return (DilithiumVariant) key;
    }

    public final KeyParameterSet getKeyParams() {
        return (KeyParameterSet) key;
    }
}
