/*
 * Declares one call that returns Content for a URL string supplied by the caller.
 */
package app.network.api

import app.callbacks.Content
import tm.b_2
import vm.o_2
import vm.y_2

interface ContentApi {
  @o_2
  fun getContent(@y_2 url: String): b_2<Content>

}
