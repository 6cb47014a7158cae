/*
 * Converts the JSON response of SetCartGuestEmailMutation into its Kotlin model and back, with one
 * adapter object per nesting level. Data reads setGuestEmailOnCart through SetGuestEmailOnCart,
 * which reads cart through Cart. Cart takes __typename itself and then rewinds so the ShoppingCart
 * fragment adapter can read the same JSON object. The toJson methods walk the same chain in the
 * same order, writing field names while obj() opens and closes each nested object.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.SetCartGuestEmailMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

public object SetCartGuestEmailMutation_ResponseAdapter {
  public object Data : Adapter<SetCartGuestEmailMutation.Data> {
    /**
     * selectName returns the position of a matched name in this list, so branch 0 below stands for
     * setGuestEmailOnCart.
     */
    public val RESPONSE_NAMES: List<String> = listOf("setGuestEmailOnCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartGuestEmailMutation.Data {
      var setGuestEmailOnCart: SetCartGuestEmailMutation.SetGuestEmailOnCart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null field, so {"setGuestEmailOnCart": null}
          // yields Data(setGuestEmailOnCart = null) instead of an error.
          0 -> setGuestEmailOnCart =
              SetGuestEmailOnCart.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetCartGuestEmailMutation.Data(
        setGuestEmailOnCart = setGuestEmailOnCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartGuestEmailMutation.Data,
    ) {
      writer.name("setGuestEmailOnCart")
      SetGuestEmailOnCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.setGuestEmailOnCart)
    }
  }

  public object SetGuestEmailOnCart : Adapter<SetCartGuestEmailMutation.SetGuestEmailOnCart> {
    public val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartGuestEmailMutation.SetGuestEmailOnCart {
      var cart: SetCartGuestEmailMutation.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the cart object, which Cart.fromJson needs because it
          // rewinds the reader to read the same fields a second time.
          0 -> cart = Cart.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cart is required: if no cart field was read, the !! throws a NullPointerException.
      return SetCartGuestEmailMutation.SetGuestEmailOnCart(
        cart = cart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartGuestEmailMutation.SetGuestEmailOnCart,
    ) {
      writer.name("cart")
      Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
    }
  }

  public object Cart : Adapter<SetCartGuestEmailMutation.Cart> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartGuestEmailMutation.Cart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again as the ShoppingCart fragment
      reader.rewind()
      // The rewind only works because SetGuestEmailOnCart read this object with obj(true); the
      // fragment adapter then starts again from the object's first field.
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader,
          customScalarAdapters)
      return SetCartGuestEmailMutation.Cart(
        __typename = __typename!!,
        shoppingCart = shoppingCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartGuestEmailMutation.Cart,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written first, so the fragment's output continues inside the same cart
      // object right after __typename.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters,
          value.shoppingCart)
    }
  }
}
