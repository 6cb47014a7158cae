// Stand-in for RxJava 2's io.reactivex.functions.Action under the name the app imports (the R8
// name functions.a_2 points here too).
package functions;

import io.reactivex.functions.Action;

public interface ActionCallback extends Action {
}
