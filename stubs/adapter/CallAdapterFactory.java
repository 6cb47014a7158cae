// Stand-in for Retrofit's RxJava 2 call adapter factory under the app's placeholder name: it hands
// on to p4.g_2, which gives API methods their Observables as io.reactivex.l_2.
package adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class CallAdapterFactory extends CallAdapter.Factory {
    private final p4.g_2 real = new p4.g_2();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return real.get(returnType, annotations, retrofit);
    }
}
