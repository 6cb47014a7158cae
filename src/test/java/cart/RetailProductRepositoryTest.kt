/*
 * Exercises RetailProductRepository against a ContentServer that TestStart.serveHosts starts and
 * points the app's hosts at. Each repository call returns a stream, and its first item is taken
 * blocking with a 30-second timeout. A category load yields an ApiResponse with a title and a grid
 * of products. Each later stock load yields a sort-and-filter item followed by the next grid. A
 * new server and repository are made before each test and the server is stopped after it, so
 * paging does not carry between tests.
 */
package cart

import app.start.TestStart
import android.content.Context
import app.retail.items.GridItem
import app.retail.items.ProductItem
import app.retail.items.SortAndFilterButtonsItem
import datasource.ApolloDataSource
import model.ApiResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ContentServer
import java.util.concurrent.TimeUnit

/**
 * The shop's product lists as the category screen loads them: RetailProductRepository over
 * ApolloDataSource, whose GraphQL client follows the ApiHost setting to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RetailProductRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    private lateinit var repository: RetailProductRepository

    @Before
    fun startServer() {
        server = TestStart.serveHosts(context)
        repository = RetailProductRepository(context, ApolloDataSource(context))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Fails the test rather than hanging if nothing is emitted within 30 seconds; the !! throws
     * when the repository returned null instead of a stream.
     */
    private fun first(stream: pc.r_2<*>?): Any? = stream!!.timeout(30, TimeUnit.SECONDS).blockingFirst()

    /**
     * The casts throw if the grid holds anything other than ProductItems.
     */
    private fun names(grid: Any?) = (grid as GridItem).items.map { (it as ProductItem).product.name }

    @Test
    fun aCategoryListsItsFirstPageThenTheNextPage() {
        val category = first(repository.loadAttributeOptions("Y2F0LWtpdHM=")) as ApiResponse
        assertEquals("Kits", category.title)
        assertEquals(listOf("Home Shirt 24/25", "Away Shirt 24/25"), names(category.items.filterIsInstance<GridItem>().single()))

        // The next page is what this second call brings: index 0 is the sort and filter buttons,
        // index 1 the grid.
        val next = first(repository.loadStockOptions(false)) as List<*>
        assertTrue(next[0] is SortAndFilterButtonsItem)
        assertEquals(listOf("Home Shorts 24/25"), names(next[1]))
        // the last page was loaded: nothing more is asked for
        assertNull(repository.loadStockOptions(false))
        // Exactly two GraphQL posts, one per page; the call that returned null sent none.
        assertTrue(server.requests().count { it.startsWith("POST /graphql") } == 2)
    }

    @Test
    fun aSearchListsTheProductsWhoseNameHoldsTheTerm() {
        // The lowercase term "shirt" must find names holding "Shirt", and the shorts must be left
        // out.
        val found = first(repository.loadCategoryOptions("shirt")) as ApiResponse
        assertEquals(listOf("Home Shirt 24/25", "Away Shirt 24/25"), names(found.items.filterIsInstance<GridItem>().single()))
    }
}
