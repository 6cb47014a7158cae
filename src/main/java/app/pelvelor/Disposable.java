/*
 * Declares one operation, dispose, for implementers to release what they hold.
 */
package app.pelvelor;

public interface Disposable {
    void dispose();
}
