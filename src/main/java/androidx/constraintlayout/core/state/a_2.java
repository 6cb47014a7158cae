package androidx.constraintlayout.core.state;

import java.io.IOException;

import http.ResponsePayload;

import rest.BodyConverter;

/**
 * Shared wrapper chosen by kind. 18: ReturnTypeAdapterFactory's response converter, which hands
 * the next converter only bodies that are not empty (an empty body converts to null).
 */
public final class a_2 implements BodyConverter<ResponsePayload, Object> {

    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object convert(ResponsePayload value) throws IOException {
        BodyConverter<ResponsePayload, ?> delegate = (BodyConverter<ResponsePayload, ?>) target;
        return value.contentLength() != 0L ? delegate.convert(value) : null;
    }
}
