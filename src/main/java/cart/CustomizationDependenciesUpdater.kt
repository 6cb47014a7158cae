/*
 * Stores the dependency list from an option dependencies response in the configurator's option
 * state. It then returns the product response given at construction, so a chain can carry on with
 * product data.
 */
package cart

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import othermedia.retail.apollo.ProductCustomizationOptionDependenciesQuery
import othermedia.retail.apollo.ProductQuery

internal class CustomizationDependenciesUpdater(
    private val repository: ProductConfigurator,
    private val productResponse: ApolloResponse<ProductQuery.Data>
) :
    Function1<Any?, ApolloResponse<ProductQuery.Data>> {

    override fun invoke(p1: Any?): ApolloResponse<ProductQuery.Data> {
        val response = (p1 as ApolloResponse<*>)
        Log.d("aaa", "getProductCustomizationOptionDependencies ${response.data}")
        // Missing data sets the dependencies to null.
        repository.optionState.dependencies =
            (response.data as ProductCustomizationOptionDependenciesQuery.Data?)
                ?.amProductOptionsProvider
                ?.dependencies
        return productResponse
    }

}
