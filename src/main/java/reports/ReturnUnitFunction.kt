/*
 * Acts as the upload's success handler; it ignores the response body and returns Unit.
 */
package reports

import okhttp3.ResponseBody

object ReturnUnitFunction : (ResponseBody) -> Unit {

    override fun invoke(p1: ResponseBody) = Unit

}
