/*
 * Stores the option rules from an option rules response in the configurator's option state. It
 * then returns the product response given at construction, so a chain can continue with product
 * data.
 */
package cart

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import othermedia.retail.apollo.ProductCustomizationOptionRulesQuery
import othermedia.retail.apollo.ProductQuery

internal class CustomizationRulesUpdater(
    private val repository: ProductConfigurator,
    private val productResponse: ApolloResponse<ProductQuery.Data>
) :
    Function1<Any?, ApolloResponse<ProductQuery.Data>> {

    override fun invoke(p1: Any?): ApolloResponse<ProductQuery.Data> {
        val response = (p1 as ApolloResponse<*>)
        Log.d("aaa", "getProductCustomizationOptionRules ${response.data}")
        // Missing data sets the rules to null.
        repository.optionState.optionRules =
            (response.data as ProductCustomizationOptionRulesQuery.Data?)
                ?.getFensatroOptionRules
        return productResponse
    }

}
