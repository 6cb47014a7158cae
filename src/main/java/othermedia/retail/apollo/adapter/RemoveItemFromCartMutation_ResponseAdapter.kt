/*
 * Converts the JSON response of the remove-item-from-cart mutation into
 * RemoveItemFromCartMutation.Data and back. Data reads an optional "removeItemFromCart" object,
 * whose required "cart" is read by Cart. Cart matches only __typename, then rewinds the reader and
 * passes the whole object to the shopping cart fragment adapter. RemoveItemFromCart wraps Cart in
 * obj(true) so that object is buffered and can be rewound. Writing mirrors this, putting
 * __typename and the fragment fields into one JSON object.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.RemoveItemFromCartMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

/**
 * @see RemoveItemFromCartMutation.Data
 */
public object RemoveItemFromCartMutation_ResponseAdapter {
  /**
   * @see RemoveItemFromCartMutation.Data
   */
  public object Data : Adapter<RemoveItemFromCartMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("removeItemFromCart")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveItemFromCartMutation.Data {
      var _removeItemFromCart: RemoveItemFromCartMutation.RemoveItemFromCart? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With nullable(), a JSON null yields a null removeItemFromCart, and a missing field
          // leaves the initial null in place.
          0 -> _removeItemFromCart = RemoveItemFromCart.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveItemFromCartMutation.Data(
        removeItemFromCart = _removeItemFromCart
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveItemFromCartMutation.Data,
    ) {
      writer.name("removeItemFromCart")
      // A null removeItemFromCart is written as JSON null, not omitted.
      RemoveItemFromCart.obj().nullable().toJson(writer, customScalarAdapters, value.removeItemFromCart)
    }
  }

  /**
   * @see RemoveItemFromCartMutation.RemoveItemFromCart
   */
  public object RemoveItemFromCart : Adapter<RemoveItemFromCartMutation.RemoveItemFromCart> {
    public val RESPONSE_NAMES: List<String> = listOf("cart")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveItemFromCartMutation.RemoveItemFromCart {
      var _cart: RemoveItemFromCartMutation.Cart? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() here because cart is required, so a JSON null is not accepted as a
          // value; obj(true) buffers the cart object for the rewind in Cart.fromJson.
          0 -> _cart = Cart.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cart!! throws a NullPointerException when the response had no cart field.
      return RemoveItemFromCartMutation.RemoveItemFromCart(
        cart = _cart!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveItemFromCartMutation.RemoveItemFromCart,
    ) {
      writer.name("cart")
      Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
    }
  }

  /**
   * @see RemoveItemFromCartMutation.Cart
   */
  public object Cart : Adapter<RemoveItemFromCartMutation.Cart> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveItemFromCartMutation.Cart {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read the cart fields from the start, __typename
      // included.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader,
          customScalarAdapters)
      return RemoveItemFromCartMutation.Cart(
        __typename = __typename!!,
        shoppingCart = shoppingCart
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveItemFromCartMutation.Cart,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object, after __typename.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters,
          value.shoppingCart)
    }
  }
}
