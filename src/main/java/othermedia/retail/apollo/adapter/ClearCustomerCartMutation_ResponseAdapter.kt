/*
 * Maps the clearCustomerCart mutation's JSON response to Kotlin objects and back. Data reads the
 * optional clearCustomerCart object, and ClearCustomerCart reads the required cart and status.
 * Cart reads __typename, then rewinds so the ShoppingCart fragment adapter can read the same cart
 * object in full. Because of that rewind, ClearCustomerCart reads and writes cart through
 * obj(true), which buffers the object first. Writing follows the same nesting, with each obj
 * wrapper opening and closing its object.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.ClearCustomerCartMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

object ClearCustomerCartMutation_ResponseAdapter {
  object Cart: com.apollographql.apollo3.api.Adapter<ClearCustomerCartMutation.Cart> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClearCustomerCartMutation.Cart {
      var __typename: String? = null
      while (true) {
        // Only __typename is matched. When selectName gives no listed index the loop stops, and
        // the remaining cart fields are left for the fragment pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returning to the start of the buffered cart object lets the fragment adapter read the
      // fields this loop passed over. The step relies on the buffering that obj(true) provides.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader,
          customScalarAdapters)
      // A response without __typename fails here through !! with a NullPointerException.
      return ClearCustomerCartMutation.Cart(
        __typename = __typename!!,
        shoppingCart = shoppingCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClearCustomerCartMutation.Cart
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same cart object, after __typename.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters,
          value.shoppingCart)
    }
  }

  object ClearCustomerCart: com.apollographql.apollo3.api.Adapter<ClearCustomerCartMutation.ClearCustomerCart> {
    val RESPONSE_NAMES: List<String> = listOf(
        "cart",
        "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClearCustomerCartMutation.ClearCustomerCart {
      var cart: ClearCustomerCartMutation.Cart? = null
      var status: Boolean? = null
      while (true) {
        // Indexes follow RESPONSE_NAMES order: 0 is cart and 1 is status, so the two fields may
        // arrive in either order in the JSON.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the cart so that Cart.fromJson can rewind.
          0 -> cart = Cart.obj(true).fromJson(reader, customScalarAdapters)
          1 -> status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. If either one never appeared, !! throws instead of returning a
      // result.
      return ClearCustomerCartMutation.ClearCustomerCart(
        cart = cart!!,
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClearCustomerCartMutation.ClearCustomerCart
    ) {
      writer.name("cart")
      Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Data: com.apollographql.apollo3.api.Adapter<ClearCustomerCartMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "clearCustomerCart"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClearCustomerCartMutation.Data {
      var clearCustomerCart: ClearCustomerCartMutation.ClearCustomerCart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            clearCustomerCart =
                ClearCustomerCart.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClearCustomerCartMutation.Data(
        clearCustomerCart = clearCustomerCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClearCustomerCartMutation.Data
    ) {
      writer.name("clearCustomerCart")
      ClearCustomerCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.clearCustomerCart)
    }
  }
}
