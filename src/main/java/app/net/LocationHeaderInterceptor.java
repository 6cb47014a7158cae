package app.net;

import java.io.IOException;

import tf.f0_2;
import tf.v_2;

import yf.f_2;

/**
 * Returns the response from the chain without changing it.
 */
public final class LocationHeaderInterceptor implements v_2 {

  @Override
  public final f0_2 a(f_2 chain) throws IOException {
    f0_2 response = chain.c(chain.e);
    // Reads the Location header of the response; the value is not used.
    f0_2.d(response, "Location");
    return response;
  }
}
