/*
 * Holds one shared instance of this DispatcherBase subclass, created when the class initialises.
 */
package scheduling;

import coroutines.DispatcherBase;

public final class SharedDispatcher extends DispatcherBase {

    public static final SharedDispatcher INSTANCE = new SharedDispatcher();
}
