// Stand-in for RxJava 2's io.reactivex.functions.Action under its R8 name: run() keeps its name.
// It is a functions.ActionCallback (the app's name for Action), so it is a real Action.
package ic;

import functions.ActionCallback;

public interface a_2 extends ActionCallback {
}
