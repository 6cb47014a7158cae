/*
 * Converts the JSON response of CartQuery to and from its Kotlin classes. Data reads the "cart"
 * object through a buffered, nullable wrapper. Cart takes __typename from that object, rewinds,
 * and lets the ShoppingCart fragment adapter read the same object for its own fields. Writing
 * produces one flat cart object holding __typename followed by the fragment's keys.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.CartQuery
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

import zd.ListOfSingle

object CartQuery_ResponseAdapter {
  object Data : Adapter<CartQuery.Data> {
    val RESPONSE_NAMES: List<String> = ListOfSingle.of("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery.Data {
      var cart: CartQuery.Cart? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the cart object so Cart can rewind it; an absent key or a JSON null
          // leaves cart null.
          0 -> cart = Cart.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CartQuery.Data(
        cart = cart
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartQuery.Data) {
      writer.name("cart")
      Cart.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart : Adapter<CartQuery.Cart> {
    val RESPONSE_NAMES: List<String> = ListOfSingle.of("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery.Cart {
      var __typename: String? = null

      // Loops until selectName returns -1; keys other than __typename are skipped on this pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Restarts at the first key of the buffered object so the fragment sees every field.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader, customScalarAdapters)

      // The !! below throws when __typename was missing or null in the response.
      return CartQuery.Cart(
        __typename = __typename!!,
        shoppingCart = shoppingCart
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartQuery.Cart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the object already open, just after __typename.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters, value.shoppingCart)
    }
  }
}
