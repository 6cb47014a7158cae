// Stand-in for Retrofit's retrofit2.Converter under its R8 name (the app calls convert by its own
// name). Nested a_2 is Converter.Factory: b(type, annotations, retrofit) is
// responseBodyConverter, with the body as a tf.g0_2 and Retrofit as a tm.b0_2. An app factory is a
// real Converter.Factory.
package tm;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import tf.g0_2;

public interface f_2<F, T> extends Converter<F, T> {

    abstract class a_2 extends Converter.Factory {
        public f_2<g0_2, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {
            return null;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            f_2<g0_2, ?> converter = b(type, annotations, new b0_2(retrofit));
            if (converter == null) {
                return null;
            }
            return value -> converter.convert(g0_2.of(value));
        }
    }
}
