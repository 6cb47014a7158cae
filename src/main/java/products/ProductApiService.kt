/*
 * Creates the Retrofit ProductService for the configured API host.
 */
package products

import android.content.Context
import app.environment.AppEnvironment
import app.net.BaseApiService
import app.net.ResponseHandler

/** The product feed (ProductService) at the apiHost setting (AppEnvironment). */
class ProductApiService(context: Context) : BaseApiService(context, AppEnvironment.apiHost(context)) {

    /**
     * Returns the proxy typed as Any, so callers cast it to ProductService. The responseHandler
     * goes to the HTTP client.
     */
    override fun createService(responseHandler: ResponseHandler?): Any =
        createRetrofit(createGson(), createClient(responseHandler), baseUrl).create(ProductService::class.java)
}
