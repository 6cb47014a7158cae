/*
 * Writes AddProductToCartMutation's properties as the JSON fields of its variables object and
 * refuses to read them back.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.AddProductToCartMutation
import othermedia.retail.apollo.type.adapter.EnteredOptionInput_InputAdapter

public object AddProductToCartMutation_VariablesAdapter : Adapter<AddProductToCartMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddProductToCartMutation {
    // Variables are only ever sent, so reading them is rejected with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddProductToCartMutation
  ) {
    // Field names are written with no beginObject here, so the writer must already be inside the
    // variables object.
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("selectedOptions")
    // selectedOptions is always written, and the list itself must be non-null though its entries
    // may be null.
    NullableStringAdapter.list().toJson(writer, customScalarAdapters,
        value.selectedOptions)
    // An absent enteredOptions is left out entirely, while Optional.Present(null) still writes the
    // key with a null value, and a present list may hold null entries.
    if (value.enteredOptions is Optional.Present) {
      writer.name("enteredOptions")
      EnteredOptionInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters,
          value.enteredOptions)
    }
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    writer.name("quantity")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
  }
}
