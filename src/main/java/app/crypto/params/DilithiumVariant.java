package app.crypto.params;

/**
 * A named Dilithium variant with its security level.
 */
public final class DilithiumVariant {
    /**
     * Shared instances; each number is stored as securityLevel.
     */
    public static final DilithiumVariant DILITHIUM2 = new DilithiumVariant("dilithium2", 2);
    public static final DilithiumVariant DILITHIUM3 = new DilithiumVariant("dilithium3", 3);
    public static final DilithiumVariant DILITHIUM5 = new DilithiumVariant("dilithium5", 5);

    /** Algorithm security level, cannot be changed externally. */
    public final int securityLevel;
    /** Algorithm name. */
    public final String name;
    /** Always false for variants made by this constructor. */
    public final boolean enabled;

    /**
     * Two variants built with the same name and level are distinct objects, because no equals is
     * defined here.
     */
    public DilithiumVariant(String algName, int level) {
        this.name = algName;
        this.securityLevel = level;
        enabled = false;
    }

}
