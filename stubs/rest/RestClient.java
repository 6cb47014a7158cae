// Stand-in for Retrofit 2's retrofit2.Retrofit (final) as a converter factory sees it, under the
// app's placeholder name (app.network3's ReturnTypeAdapterFactory): it wraps a real Retrofit;
// nextResponseConverter(skipPast, type, annotations) is nextResponseBodyConverter.
package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import http.ResponsePayload;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestClient {
    public final Retrofit real;

    public RestClient(Retrofit real) {
        this.real = real;
    }

    public <T> BodyConverter<ResponsePayload, T> nextResponseConverter(Converter.Factory skipPast, Type type,
            Annotation[] annotations) {
        Converter<ResponseBody, T> converter = real.nextResponseBodyConverter(skipPast, type, annotations);
        return converter::convert;
    }
}
