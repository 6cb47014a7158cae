/*
 * Converts the JSON response of the billing-address mutation into
 * SetCartShippingAsBillingAddressMutation.Data and back through three nested adapters. Data reads
 * setBillingAddressOnCart, which may be null, and SetBillingAddressOnCart then reads cart, which
 * must be present. Cart takes only __typename itself before handing the same cart object to
 * ShoppingCartImpl_ResponseAdapter.ShoppingCart. Reading that object twice works because
 * SetBillingAddressOnCart wraps Cart with obj(true), which holds the object in memory so
 * Cart.fromJson can rewind it.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.SetCartShippingAsBillingAddressMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

object SetCartShippingAsBillingAddressMutation_ResponseAdapter {
  object Data: Adapter<SetCartShippingAsBillingAddressMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setBillingAddressOnCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingAsBillingAddressMutation.Data {
      // Left null if the field is absent or explicitly null in the response, so Data carries null
      // in both cases.
      var _setBillingAddressOnCart:
          SetCartShippingAsBillingAddressMutation.SetBillingAddressOnCart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 means setBillingAddressOnCart was matched; any other index ends the loop.
          0 -> _setBillingAddressOnCart =
              SetBillingAddressOnCart.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetCartShippingAsBillingAddressMutation.Data(
        setBillingAddressOnCart = _setBillingAddressOnCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingAsBillingAddressMutation.Data,
    ) {
      writer.name("setBillingAddressOnCart")
      // nullable() writes JSON null when setBillingAddressOnCart is null, and obj() encloses a
      // non-null value in an object.
      SetBillingAddressOnCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.setBillingAddressOnCart)
    }
  }

  object SetBillingAddressOnCart: Adapter<SetCartShippingAsBillingAddressMutation.SetBillingAddressOnCart>
      {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingAsBillingAddressMutation.SetBillingAddressOnCart {
      var _cart: SetCartShippingAsBillingAddressMutation.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered through obj(true) so that Cart.fromJson can call rewind, which a reader that
          // only moves forward could not do.
          0 -> _cart = Cart.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCartShippingAsBillingAddressMutation.SetBillingAddressOnCart(
        cart = _cart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingAsBillingAddressMutation.SetBillingAddressOnCart,
    ) {
      writer.name("cart")
      Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart: Adapter<SetCartShippingAsBillingAddressMutation.Cart> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartShippingAsBillingAddressMutation.Cart {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets the fragment adapter read every cart
      // field from the beginning, not from the point where the __typename scan stopped.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader,
          customScalarAdapters)
      // Both parts come from one cart object, __typename from the scan and the rest from the
      // fragment adapter, and a missing __typename throws here.
      return SetCartShippingAsBillingAddressMutation.Cart(typename!!, shoppingCart)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartShippingAsBillingAddressMutation.Cart,
    ) {
      // Writes the same layout that fromJson reads: __typename, then the fragment's fields, all
      // inside one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters,
          value.shoppingCart)
    }
  }
}
