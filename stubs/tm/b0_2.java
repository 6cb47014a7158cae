// Stand-in for Retrofit's retrofit2.Retrofit (final) under its R8 name; it wraps a real Retrofit
// in `real`: b(service) is create(service) (also called by its own name),
// d(skipPast, type, annotations) is nextResponseBodyConverter. Nested b_2 is Retrofit.Builder
// (final, so wrapped): field d is converterFactories (the live list), field b callFactory (set by
// the app's inlined client(); handed on at build), b(url) baseUrl, a(factory)
// addCallAdapterFactory, c() build (which first puts a converter that gives a raw body as a g0_2).
package tm;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import tf.g0_2;

public final class b0_2 {
    public final Retrofit real;

    public b0_2(Retrofit real) {
        this.real = real;
    }

    public <T> T b(Class<T> service) {
        return real.create(service);
    }

    public <T> T create(Class<T> service) {
        return real.create(service);
    }

    public <T> f_2<g0_2, T> d(Converter.Factory skipPast, Type type, Annotation[] annotations) {
        Converter<ResponseBody, T> converter = real.nextResponseBodyConverter(skipPast, type, annotations);
        return converter::convert;
    }

    public static final class b_2 {
        public final Retrofit.Builder real = new Retrofit.Builder();
        public final List<Converter.Factory> d = real.converterFactories();
        public Call.Factory b;

        public b_2 b(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        public b_2 a(CallAdapter.Factory factory) {
            real.addCallAdapterFactory(factory);
            return this;
        }

        public b0_2 c() {
            // API methods typed l_2<tf.g0_2> ask for the raw body under its R8 name, which
            // Retrofit's own converters only give as okhttp3.ResponseBody.
            real.converterFactories().add(0, new Converter.Factory() {
                @Override
                public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                        Retrofit retrofit) {
                    return type == g0_2.class ? (Converter<ResponseBody, g0_2>) g0_2::of : null;
                }
            });
            if (b != null) {
                real.callFactory(b);
            }
            return new b0_2(real.build());
        }
    }
}
