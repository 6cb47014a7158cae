/*
 * Groups a three-value LoadMode enum with an empty checked PlayerException.
 */
package kaltura.player;

public abstract class PlayerTypes {

    public enum LoadMode {
        UNKNOWN,
        PREFETCH,
        FULL,
    }

    public static final class PlayerException extends Exception {}

}
