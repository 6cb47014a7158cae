/*
 * Converts the JSON response of the shipping-address mutation into
 * SetCartShippingAddressMutation.Data and back, with one adapter object for each level of nesting.
 * Data reads the nullable setShippingAddressesOnCart field through SetShippingAddressesOnCart,
 * which in turn reads the required cart field through Cart. Cart reads only __typename itself and
 * then passes the whole cart object to ShoppingCartImpl_ResponseAdapter.ShoppingCart. That second
 * read depends on Cart being wrapped with obj(true), which buffers the object so the reader can be
 * rewound.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.SetCartShippingAddressMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

object SetCartShippingAddressMutation_ResponseAdapter {
  object Data: Adapter<SetCartShippingAddressMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setShippingAddressesOnCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingAddressMutation.Data {
      // Stays null when the key is missing or its JSON value is null, because nullable() maps a
      // JSON null to null instead of failing.
      var _setShippingAddressesOnCart: SetCartShippingAddressMutation.SetShippingAddressesOnCart? = null
      while (true) {
        // selectName gives the index of the matched entry in RESPONSE_NAMES, and any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setShippingAddressesOnCart =
              SetShippingAddressesOnCart.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetCartShippingAddressMutation.Data(
        setShippingAddressesOnCart = _setShippingAddressesOnCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingAddressMutation.Data,
    ) {
      writer.name("setShippingAddressesOnCart")
      SetShippingAddressesOnCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.setShippingAddressesOnCart)
    }
  }

  object SetShippingAddressesOnCart: Adapter<SetCartShippingAddressMutation.SetShippingAddressesOnCart>
      {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingAddressMutation.SetShippingAddressesOnCart {
      var _cart: SetCartShippingAddressMutation.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the cart object; without it the rewind inside Cart.fromJson would
          // have nothing to go back to.
          0 -> _cart = Cart.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCartShippingAddressMutation.SetShippingAddressesOnCart(
        cart = _cart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingAddressMutation.SetShippingAddressesOnCart,
    ) {
      writer.name("cart")
      Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart: Adapter<SetCartShippingAddressMutation.Cart> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingAddressMutation.Cart {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered cart object, so the fragment adapter sees every
      // field, including the __typename the loop already passed.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader,
          customScalarAdapters)
      // typename!! throws if the response carried no __typename.
      return SetCartShippingAddressMutation.Cart(typename!!, shoppingCart)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingAddressMutation.Cart,
    ) {
      // __typename is written first and the fragment's fields follow inside the same JSON object,
      // whose braces obj(true) opens and closes.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters,
          value.shoppingCart)
    }
  }
}
