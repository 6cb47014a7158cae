/*
 * Writes the mutation's three variables as JSON fields: the cart item ID and cart ID as strings,
 * and the quantity as a double. fromJson always throws because these variables are only ever
 * written and never read back. The fields come out in the order the toJson steps below call them.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.UpdateCartProductQuantityMutation

@Suppress(names = ["UNCHECKED_CAST", "RedundantExplicitType"])
internal object UpdateCartProductQuantityMutation_VariablesAdapter :
    Adapter<UpdateCartProductQuantityMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCartProductQuantityMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCartProductQuantityMutation,
  ) {
    writer.name("cartItemUID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartItemUID)
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    writer.name("quantity")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
  }
}
