/*
 * Response-converter factory for the REST client that does no decoding itself: it looks up the
 * next converter for the requested type and annotations and returns that delegate wrapped, so the
 * wrapper sees every response body.
 */
package app.network3;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import http.ResponsePayload;

import rest.BodyConverter;
import rest.RestClient;

public final class ReturnTypeAdapterFactory extends BodyConverter.Factory {
    @Override
    public final BodyConverter<ResponsePayload, ?> responseConverter(Type type, Annotation[] annotations, RestClient restClient) {
        // This factory is passed in as the starting point of the lookup.
        BodyConverter delegate = restClient.nextResponseConverter(this, type, annotations);

        // Wraps the next converter in the shared adapter selected by 18.
        return new androidx.constraintlayout.core.state.a_2(delegate, 18);
    }
}
