/*
 * Wraps an Action in a ReferenceDisposable so disposing runs the action at most once; any failure
 * from the action is rethrown through ExceptionHelper.wrapOrThrow.
 */
package app.pelvelor;

import io.reactivex.functions.Action;

import io.reactivex.internal.util.ExceptionHelper;

public final class ActionDisposable extends ReferenceDisposable {


    public ActionDisposable(Action action) {
        super(action);
    }
    @Override
    public void disposeValue(Object value) {
        Action action = (Action) value;
        try {
            action.run();
        } catch (Throwable error) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
    }

    @Override
    public String toString() {
        // After disposal the reference is null, so the text shows null in place of the action.
        return "ActionDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
