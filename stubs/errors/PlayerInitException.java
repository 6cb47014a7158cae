// Stand-in for Kaltura Player's init error (no registry serves Kaltura Player): an error with a name,
// a message and a code.
package errors;

public class PlayerInitException extends RuntimeException {
    public final String name;
    public final int code;

    public PlayerInitException(String name, String message, int code) {
        super(message);
        this.name = name;
        this.code = code;
    }
}
