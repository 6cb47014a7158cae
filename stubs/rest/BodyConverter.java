// Stand-in for Retrofit 2's retrofit2.Converter under the app's placeholder name (app.network3's
// ReturnTypeAdapterFactory): a real Converter. Nested Factory is Converter.Factory whose
// responseConverter(type, annotations, restClient) is responseBodyConverter, with the body as an
// http.ResponsePayload and Retrofit as a rest.RestClient.
package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import http.ResponsePayload;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public interface BodyConverter<F, T> extends Converter<F, T> {

    abstract class Factory extends Converter.Factory {
        public BodyConverter<ResponsePayload, ?> responseConverter(Type type, Annotation[] annotations,
                RestClient restClient) {
            return null;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            BodyConverter<ResponsePayload, ?> converter = responseConverter(type, annotations, new RestClient(retrofit));
            if (converter == null) {
                return null;
            }
            return value -> converter.convert(ResponsePayload.of(value));
        }
    }
}
