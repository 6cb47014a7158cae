/*
 * Builds Apollo GraphQL clients for the "graphql" path under the configured API host, and turns
 * the shop's product search and category listing queries into RxJava 2 Flowables of responses. The
 * inner factory adds a bearer Authorization header only for a non-empty token, and both query
 * methods ask it for a client with no token. Each call builds a new client.
 */
package datasource

import android.content.Context
import app.environment.AppEnvironment
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.Flowable
import othermedia.retail.apollo.CategoryProductsQuery
import othermedia.retail.apollo.ProductSearchQuery
import othermedia.retail.apollo.type.ProductAttributeFilterInput
import othermedia.retail.apollo.type.ProductAttributeSortInput

/**
 * The shop's way to the retail GraphQL API: clients at "graphql" under the API host setting, and
 * the product list requests the repositories send.
 */
class ApolloDataSource(private val context: Context) {

    /** Makes the clients; a customer token is sent as "Authorization: Bearer <token>". */
    inner class ApolloClientFactory {
        fun getClient(token: String?): ApolloClient {
            // The host is joined to "graphql" with no separator, so it must end with a slash: a
            // host of "h/" gives "h/graphql".
            val builder = ApolloClient.Builder().serverUrl(AppEnvironment.apiHost(context) + "graphql")
            // A null or empty token adds no header and gives an anonymous client.
            if (!token.isNullOrEmpty()) builder.addHttpHeader("Authorization", "Bearer $token")
            return builder.build()
        }

        /** The same client under the names the cart code calls. */
        fun clientFor(token: String?): ApolloClient = getClient(token)

        fun createClient(token: String?): ApolloClient = getClient(token)

        fun create(token: String?): ApolloClient = getClient(token)

        fun client(token: String?): ApolloClient = getClient(token)
    }

    /**
     * There is one factory per data source, and all three getters below return it; it is never
     * null, even though their return type allows null.
     */
    private val clientFactory = ApolloClientFactory()

    fun getClientFactory(): ApolloClientFactory? = clientFactory

    fun clientFactory(): ApolloClientFactory? = clientFactory

    fun getApolloClientFactory(): ApolloClientFactory? = clientFactory

    /**
     * A null page, page size, filter or sort becomes an absent optional, so that variable is left
     * out of the query rather than sent as null.
     */
    fun searchProductFlow(
        searchTerm: String,
        page: Int?,
        pageSize: Int?,
        filter: ProductAttributeFilterInput?,
        sort: ProductAttributeSortInput?
    ): Flowable<ApolloResponse<ProductSearchQuery.Data>> = Rx2Apollo.flowable(
        clientFactory.getClient(null).query(
            ProductSearchQuery(searchTerm, Optional.presentIfNotNull(page), Optional.presentIfNotNull(pageSize),
                Optional.presentIfNotNull(filter), Optional.presentIfNotNull(sort))
        )
    )

    /**
     * Here page and pageSize are required ints passed straight through; only filter and sort may
     * be absent.
     */
    fun getCategoryProductsFlow(
        filter: ProductAttributeFilterInput?,
        page: Int,
        pageSize: Int,
        sort: ProductAttributeSortInput?
    ): Flowable<ApolloResponse<CategoryProductsQuery.Data>> = Rx2Apollo.flowable(
        clientFactory.getClient(null).query(
            CategoryProductsQuery(Optional.presentIfNotNull(filter), page, pageSize, Optional.presentIfNotNull(sort))
        )
    )
}
