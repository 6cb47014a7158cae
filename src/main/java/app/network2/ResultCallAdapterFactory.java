/*
 * Builds a NullableBodyConverter with flag 1 around whatever the retrofit argument's d method
 * returns for this factory, type and annotations.
 */
package app.network2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.net.NullableBodyConverter;

import tf.g0_2;

import tm.b0_2;
import tm.f_2;

public final class ResultCallAdapterFactory extends f_2.a_2 {
    @Override // tm.f_2.a_2
    public final f_2<g0_2, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {
        return new NullableBodyConverter(retrofit.d(this, type, annotations), 1);
    }
}
