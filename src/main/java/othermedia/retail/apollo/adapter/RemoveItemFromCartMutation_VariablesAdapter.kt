/*
 * Writes the two string variables of the remove-item-from-cart mutation, cartID and cartItemUID,
 * into the request JSON; reading variables back fails with an IllegalStateException.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.RemoveItemFromCartMutation

public object RemoveItemFromCartMutation_VariablesAdapter : Adapter<RemoveItemFromCartMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveItemFromCartMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveItemFromCartMutation,
  ) {
    // Both variables are required, so they are written on every call, cartID first and then
    // cartItemUID.
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)

    writer.name("cartItemUID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartItemUID)
  }
}
