/*
 * Defines a GraphQL query that fetches a cart's payment methods and their display details through
 * the adyenPaymentMethods field. The Apollo runtime calls serializeVariables to write cartID and
 * locale, sends the operation text or its id, then reads the response through adapter() into the
 * nested Data classes. rootField links the selection tree to the schema's Query type. locale
 * defaults to Optional.Absent, which Apollo treats as not provided, unlike an explicit null.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.PaymentMethodsQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.PaymentMethodsQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.CartPaymentMethod
import othermedia.retail.apollo.selections.PaymentMethodsQuerySelections
import othermedia.retail.apollo.type.CurrencyEnum

/**
 * Gets the available payment methods.
 */
data class PaymentMethodsQuery(
  val cartID: String,
  val locale: Optional<String?> = Optional.Absent,
) : Query<PaymentMethodsQuery.Data> {
  /**
   * Returns the fixed identifier from the companion, which lets a server match the operation
   * without its full text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables through the variables adapter, which reads them from this query instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PaymentMethodsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = PaymentMethodsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field "data" of the Query type, with the selections from
   * PaymentMethodsQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      othermedia.retail.apollo.type.Query.type).selections(PaymentMethodsQuerySelections.__root).build()

  /**
   * adyenPaymentMethods is nullable, so Data can hold null when the server returns null for that
   * field.
   */
  data class Data(
    val adyenPaymentMethods: AdyenPaymentMethods?,
  ) : Query.Data

  data class AdyenPaymentMethods(
    /**
     * array of the additional data for payment methods
     */
    val paymentMethodsExtraDetails: List<PaymentMethodsExtraDetail?>?,
    /**
     * array of available payment methods
     */
    val paymentMethodsResponse: PaymentMethodsResponse?,
  )

  /**
   * Entries are matched to payment methods by type, as the field comment says.
   */
  data class PaymentMethodsExtraDetail(
    /**
     * type defined in payment methods array
     */
    val type: String?,
    val icon: Icon?,
    /**
     * applicable for open invoice payment methods
     */
    val isOpenInvoice: Boolean?,
    val configuration: Configuration?,
  )

  data class Icon(
    /**
     * URL of the payment method icon
     */
    val url: String?,
    /**
     * Picture width
     */
    val width: Int?,
    /**
     * Picture height
     */
    val height: Int?,
  )

  data class Configuration(
    val amount: Amount?,
    /**
     * currency
     */
    val currency: String?,
  )

  /**
   * currency here is the CurrencyEnum type, while Configuration.currency stays a plain String.
   */
  data class Amount(
    /**
     * payment amount
     */
    val value: Double?,
    /**
     * currency
     */
    val currency: CurrencyEnum?,
  )

  data class PaymentMethodsResponse(
    val paymentMethods: List<PaymentMethod?>?,
  )

  /**
   * Holds __typename and the parsed fields of the CartPaymentMethod fragment, which the document
   * declares on AdyenPaymentMethodsArray.
   */
  data class PaymentMethod(
    val __typename: String,
    val cartPaymentMethod: CartPaymentMethod,
  )

  /**
   * OPERATION_DOCUMENT is a getter, so it builds the string on each access; ${'$'} writes a
   * literal dollar sign, since $ would start a Kotlin template. The fragment definition follows
   * the query in the same string.
   */
  companion object {
    const val OPERATION_ID: String =
        "613c78cb8075537ed76680ffb7cbed17405682e04af8c7d3fb1dce975da7d61e"

    /**
     * The minimal GraphQL document being sent to the server.
     * The full document is:
     * ```
     * query PaymentMethods($cartID: String!, $locale: String) {
     *         adyenPaymentMethods(cart_id: $cartID, shopper_locale: $locale) {
     *           paymentMethodsExtraDetails {
     *             type
     *             icon {
     *               url
     *               width
     *               height
     *             }
     *             isOpenInvoice
     *             configuration {
     *               amount {
     *                 value
     *                 currency
     *               }
     *               currency
     *             }
     *           }
     *           paymentMethodsResponse {
     *             paymentMethods {
     *               __typename
     *               ...CartPaymentMethod
     *             }
     *           }
     *         }
     *       }
     * ```
     */
    val OPERATION_DOCUMENT: String
      get() = "query PaymentMethods(${'$'}cartID: String!, ${'$'}locale: String) { adyenPaymentMethods(cart_id: ${'$'}cartID, shopper_locale: ${'$'}locale) { paymentMethodsExtraDetails { type icon { url width height } isOpenInvoice configuration { amount { value currency } currency } } paymentMethodsResponse { paymentMethods { __typename ...CartPaymentMethod } } } }  fragment CartPaymentMethod on AdyenPaymentMethodsArray { name type brand brands configuration { merchantId merchantName } details { key type items { id name } optional } }"

    /**
     * Matches the operation name PaymentMethods declared in the document.
     */
    const val OPERATION_NAME: String = "PaymentMethods"
  }
}
