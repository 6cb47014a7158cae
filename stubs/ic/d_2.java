// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its R8 name: accept() keeps its
// name. It is a functions.ConsumerCallback (the app's name for Consumer), so it is a real Consumer.
package ic;

import functions.ConsumerCallback;

public interface d_2<T> extends ConsumerCallback<T> {
}
