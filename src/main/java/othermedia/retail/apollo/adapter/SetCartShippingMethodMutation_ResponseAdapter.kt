/*
 * Converts the JSON response of the shipping-method mutation into
 * SetCartShippingMethodMutation.Data and back, one adapter for each level. Parsing descends from
 * Data through SetShippingMethodsOnCart to Cart. The top field may be null, the cart below it is
 * required, and Cart reads __typename before rewinding so that
 * ShoppingCartImpl_ResponseAdapter.ShoppingCart can read the same object again. The rewind works
 * only because SetShippingMethodsOnCart wraps Cart with obj(true), which buffers it, and toJson
 * mirrors this nesting.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.SetCartShippingMethodMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

object SetCartShippingMethodMutation_ResponseAdapter {
  object Data: Adapter<SetCartShippingMethodMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setShippingMethodsOnCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingMethodMutation.Data {
      // Remains null when setShippingMethodsOnCart is missing or JSON null.
      var _setShippingMethodsOnCart: SetCartShippingMethodMutation.SetShippingMethodsOnCart? = null
      while (true) {
        // A match on the single entry of RESPONSE_NAMES gives index 0; any other result stops
        // reading this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setShippingMethodsOnCart =
              SetShippingMethodsOnCart.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetCartShippingMethodMutation.Data(
        setShippingMethodsOnCart = _setShippingMethodsOnCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingMethodMutation.Data,
    ) {
      writer.name("setShippingMethodsOnCart")
      // nullable() emits JSON null for a null value; obj() writes a non-null value as a nested
      // object.
      SetShippingMethodsOnCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.setShippingMethodsOnCart)
    }
  }

  object SetShippingMethodsOnCart: Adapter<SetCartShippingMethodMutation.SetShippingMethodsOnCart>
      {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingMethodMutation.SetShippingMethodsOnCart {
      var _cart: SetCartShippingMethodMutation.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the cart object, which Cart.fromJson needs for its rewind.
          0 -> _cart = Cart.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCartShippingMethodMutation.SetShippingMethodsOnCart(
        cart = _cart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingMethodMutation.SetShippingMethodsOnCart,
    ) {
      writer.name("cart")
      Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart: Adapter<SetCartShippingMethodMutation.Cart> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingMethodMutation.Cart {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Steps back to the start of the buffered cart, so the fragment adapter reads all of its
      // fields, including those already passed during the __typename scan.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader,
          customScalarAdapters)
      // typename!! fails if __typename was absent, even when the fragment fields parsed.
      return SetCartShippingMethodMutation.Cart(typename!!, shoppingCart)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingMethodMutation.Cart,
    ) {
      // __typename goes first, and the fragment's fields are then written into the same object
      // that obj(true) opens.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters,
          value.shoppingCart)
    }
  }
}
