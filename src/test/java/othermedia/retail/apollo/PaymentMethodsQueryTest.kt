/*
 * Checks the generated PaymentMethodsQuery in both directions. Its variables are written through
 * serializeVariables into a MapJsonWriter and compared as a map. A JSON response is parsed through
 * the query's adapters into typed data. The cases cover an optional locale that is left out when
 * absent, a null list element, an unknown currency enum value, and a payment method whose
 * __typename is missing.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import othermedia.retail.apollo.type.CurrencyEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class PaymentMethodsQueryTest {
    /**
     * The helper opens and closes the enclosing object itself, so root() returns a map holding
     * only the query's variables.
     */
    private fun variables(query: PaymentMethodsQuery): Any? {
        val writer = MapJsonWriter()
        writer.beginObject()
        query.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        return writer.root()
    }

    @Test
    fun writesVariablesAndParsesTheResponseThroughItsAdapters() {
        assertEquals(mapOf("cartID" to "c1", "locale" to "en_GB"), variables(PaymentMethodsQuery("c1", Optional.Present("en_GB"))))
        // When no locale is given, it is not written at all, not even as null.
        assertEquals(mapOf("cartID" to "c1"), variables(PaymentMethodsQuery("c1")))

        // dataAssertNoErrors throws if the response has errors or no data, so the fields read
        // below start from non-null data.
        val data = PaymentMethodsQuery("c1").parseJsonResponse("""{"data":{"adyenPaymentMethods":{
            "paymentMethodsExtraDetails":[{"type":"scheme","icon":{"url":"u","width":40,"height":26},"isOpenInvoice":false,
              "configuration":{"amount":{"value":12.5,"currency":"GBP"},"currency":"GBP"}},null,
              {"type":"paypal","icon":null,"isOpenInvoice":false,"configuration":{"amount":{"value":1,"currency":"XYZ"},"currency":null}}],
            "paymentMethodsResponse":{"paymentMethods":[{"__typename":"AdyenPaymentMethodsArray","name":"Cards","type":"scheme",
              "brand":null,"brands":["visa","mc"],"configuration":null,"details":[{"key":"number","type":"text","items":null,"optional":null}]}]}}}}""").dataAssertNoErrors

        val details = data.adyenPaymentMethods!!.paymentMethodsExtraDetails!!
        assertEquals(3, details.size)
        assertEquals(CurrencyEnum.GBP, details[0]!!.configuration!!.amount!!.currency)
        // A null list element stays null and is not dropped, so positions hold: size 3 with the
        // middle one null.
        assertNull(details[1])
        // XYZ is not a CurrencyEnum constant, so it parses to UNKNOWN__ instead of failing.
        assertEquals(CurrencyEnum.UNKNOWN__, details[2]!!.configuration!!.amount!!.currency)
        val method = data.adyenPaymentMethods!!.paymentMethodsResponse!!.paymentMethods!!.single()!!
        // Fields are read through cartPaymentMethod, not on the list element itself.
        assertEquals("Cards", method.cartPaymentMethod.name)
        assertEquals(listOf("visa", "mc"), method.cartPaymentMethod.brands)
        assertEquals("number", method.cartPaymentMethod.details!!.single()!!.key)
    }

    @Test
    fun aPaymentMethodWithoutTypenameIsRejected() {
        // A payment method without __typename makes parsing throw NullPointerException rather than
        // yield a method.
        assertThrows(NullPointerException::class.java) {
            PaymentMethodsQuery("c1").parseJsonResponse("""{"data":{"adyenPaymentMethods":{"paymentMethodsExtraDetails":null,
                "paymentMethodsResponse":{"paymentMethods":[{"name":"Cards"}]}}}}""")
        }
    }
}
