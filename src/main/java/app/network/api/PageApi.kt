/*
 * Declares two calls for a URL supplied by the caller, one returning raw text and one returning a
 * Page.
 */
package app.network.api

import app.callbacks.Page
import tm.b_2
import vm.o_2
import vm.y_2

interface PageApi {
  @o_2
  fun getText(@y_2 url: String): b_2<String>

  @o_2
  fun getPage(@y_2 url: String): b_2<Page>

}
