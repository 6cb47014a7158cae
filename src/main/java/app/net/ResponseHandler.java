/*
 * Callback that receives an f0_2 response; BaseApiService hands it to AuthInterceptor.
 */
package app.net;

import tf.f0_2;

public interface ResponseHandler {
  void handle(f0_2 response);
}
