/*
 * Converter factory that, for any requested type, obtains a converter from retrofit.d, passing
 * itself first, and wraps it in a NullableBodyConverter with kind 0.
 */
package app.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import tf.g0_2;

import tm.b0_2;
import tm.f_2;

public final class NullableConverterFactory extends f_2.a_2 {

  public NullableConverterFactory() {

  }

  @Override
  public final f_2<g0_2, ?> b(
      Type type,
      Annotation[] annotations,
      b0_2 retrofit
  ) {

    f_2<g0_2, Object> delegate =
        retrofit.d(this, type, annotations);

    return new NullableBodyConverter<>(delegate, 0);
  }
}
