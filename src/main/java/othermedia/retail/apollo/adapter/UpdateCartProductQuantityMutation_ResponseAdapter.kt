/*
 * Turns the JSON response of the cart-quantity mutation into nested Data, UpdateCartItems and Cart
 * objects, and writes those objects back to JSON. Data reads an optional updateCartItems object.
 * That object reads a required cart. Cart reads __typename and then rewinds the reader, so the
 * shared shopping-cart fragment adapter can parse the same JSON object again. Each toJson writes
 * the same keys in the same nesting, so the two directions stay symmetric.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.UpdateCartProductQuantityMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

@Suppress(names = ["UNCHECKED_CAST", "RedundantExplicitType"])
internal object UpdateCartProductQuantityMutation_ResponseAdapter {
  object Data : Adapter<UpdateCartProductQuantityMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateCartItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCartProductQuantityMutation.Data {
      var _updateCartItems: UpdateCartProductQuantityMutation.UpdateCartItems? = null
      while (true) {
        // selectName gives the index of the next matching key in RESPONSE_NAMES, and any other
        // result ends the loop, so a missing key leaves the variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper lets an explicit JSON null for updateCartItems produce a null
          // field instead of failing.
          0 -> _updateCartItems = UpdateCartProductQuantityMutation_ResponseAdapter.UpdateCartItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCartProductQuantityMutation.Data(
        updateCartItems = _updateCartItems
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartProductQuantityMutation.Data) {
      writer.name("updateCartItems")
      UpdateCartProductQuantityMutation_ResponseAdapter.UpdateCartItems.obj().nullable().toJson(writer, customScalarAdapters, value.updateCartItems)
    }
  }

  object UpdateCartItems : Adapter<UpdateCartProductQuantityMutation.UpdateCartItems> {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCartProductQuantityMutation.UpdateCartItems {
      var _cart: UpdateCartProductQuantityMutation.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is read buffered (obj(true)) because Cart.fromJson calls rewind, which
          // needs the whole cart object held in memory.
          0 -> _cart = UpdateCartProductQuantityMutation_ResponseAdapter.Cart.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without a cart key reaches this constructor with _cart still null, and the !!
      // throws.
      return UpdateCartProductQuantityMutation.UpdateCartItems(
        cart = _cart!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartProductQuantityMutation.UpdateCartItems) {
      writer.name("cart")
      UpdateCartProductQuantityMutation_ResponseAdapter.Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart : Adapter<UpdateCartProductQuantityMutation.Cart> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCartProductQuantityMutation.Cart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered cart object, so the fragment adapter sees
      // every key, including __typename already consumed above.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader, customScalarAdapters)
      // A missing __typename throws at the !! here, even though the fragment has already parsed
      // the rest of the object.
      return UpdateCartProductQuantityMutation.Cart(
        __typename = __typename!!,
        shoppingCart = shoppingCart
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartProductQuantityMutation.Cart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no key of
      // their own, mirroring how fromJson reads them from the rewound object.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters, value.shoppingCart)
    }
  }
}
