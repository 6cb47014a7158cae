// Stand-in for RxJava 2's io.reactivex.Maybe under the name the app's DAOs return (also imported
// as reactive.ReactiveResult). The DAO implementations return Maybe.fromCallable (oc.c, which
// extends this class) and their callers use the Maybe members of io.reactivex.i_2 on it.
package app.reactive;

import io.reactivex.i_2;

public abstract class ReactiveResult<T> extends i_2<T> {
}
