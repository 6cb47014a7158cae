// Stand-in for RxJava 2's FlowableMap (io.reactivex.internal.operators.flowable) under its R8 name:
// k_2(source, mapper) is source.map(mapper); the app's mappers are Kotlin functions.
package nc;

import io.reactivex.Flowable;
import kotlin.jvm.functions.Function1;
import org.reactivestreams.Subscriber;

public final class k_2<T, R> extends Flowable<R> {
    private final Flowable<R> mapped;

    public k_2(Flowable<T> source, Function1<? super T, ? extends R> mapper) {
        mapped = source.map(mapper::invoke);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        mapped.subscribe(subscriber);
    }
}
