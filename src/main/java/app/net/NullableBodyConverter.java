/*
 * Delegating converter that returns null when value.d() is 0 and otherwise passes the body to the
 * wrapped converter; NullableConverterFactory always creates it with kind 0.
 */
package app.net;

import java.io.IOException;

import tf.g0_2;

import tm.f_2;

public final class NullableBodyConverter<T> implements f_2<g0_2, T> {

  /**
   * Read only by the switch in convert.
   */
  public final int kind;
  public final f_2<g0_2, T> delegate;

  public NullableBodyConverter(f_2<g0_2, T> delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  // An empty body yields null instead of being passed to the delegate.
  @Override
  public final T convert(g0_2 value) throws IOException {
    switch (kind) {
      case 0:
        return value.d() != 0L ? delegate.convert(value) : null;
      default:
        return value.d() != 0L ? delegate.convert(value) : null;
    }
  }
}
