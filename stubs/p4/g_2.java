// Stand-in for Retrofit's retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (final) under its R8
// name: the no-argument constructor is create(). It is a real CallAdapter.Factory that hands on to
// the real factory; API methods that return io.reactivex.l_2 (RxJava's Observable under its R8
// name) get the real factory's Observable as an l_2.
package p4;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.l_2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Hands every return type but l_2 to the real factory; an l_2 is requested as an Observable with
 * the same type arguments, and the result is wrapped back into an l_2.
 */
public final class g_2 extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory real = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != l_2.class) {
            return real.get(returnType, annotations, retrofit);
        }
        // A raw l_2 reaches the real factory as a raw Observable, which it rejects.
        Type observableType = Observable.class;
        if (returnType instanceof ParameterizedType) {
            final Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
            observableType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return arguments.clone();
                }

                @Override
                public Type getRawType() {
                    return Observable.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
        }
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) real.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object adapt(Call<Object> call) {
                return new AsObservable<>((ObservableSource<Object>) adapter.adapt(call));
            }
        };
    }

    static final class AsObservable<T> extends l_2<T> {
        private final ObservableSource<T> source;

        AsObservable(ObservableSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
