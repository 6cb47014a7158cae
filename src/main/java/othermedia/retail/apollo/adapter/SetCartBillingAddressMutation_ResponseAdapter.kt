/*
 * Converts the response of the billing-address mutation between JSON and typed models. Data reads
 * the nullable setBillingAddressOnCart, whose adapter reads a required cart. Cart picks out
 * __typename, rewinds, and then lets the ShoppingCart fragment adapter read the whole cart object
 * again. That rewind works only because SetBillingAddressOnCart wraps Cart in obj(true), which
 * buffers the object. toJson mirrors the same path and writes __typename and the fragment's fields
 * into one flat object.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.SetCartBillingAddressMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

public object SetCartBillingAddressMutation_ResponseAdapter {
  public object Cart : Adapter<SetCartBillingAddressMutation.Cart> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartBillingAddressMutation.Cart {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first field of the buffered cart, so the fragment adapter parses all of it,
      // including the __typename the loop already read.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader,
          customScalarAdapters)
      return SetCartBillingAddressMutation.Cart(
        __typename = __typename!!,
        shoppingCart = shoppingCart
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartBillingAddressMutation.Cart
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object, with no nested key.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters, value.shoppingCart)
    }
  }

  public object SetBillingAddressOnCart : Adapter<SetCartBillingAddressMutation.SetBillingAddressOnCart> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "cart"
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartBillingAddressMutation.SetBillingAddressOnCart {
      var cart: SetCartBillingAddressMutation.Cart? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Keep obj(true) here. A plain obj() would stream the cart, and the rewind in
          // Cart.fromJson could not replay it.
          0 -> cart =
              (Cart.obj(true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cart!! throws NullPointerException when the cart key is absent.
      return SetCartBillingAddressMutation.SetBillingAddressOnCart(
        cart = cart!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartBillingAddressMutation.SetBillingAddressOnCart
    ) {
      writer.name("cart")
      Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
    }
  }

  public object Data : Adapter<SetCartBillingAddressMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "setBillingAddressOnCart"
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartBillingAddressMutation.Data {
      var setBillingAddressOnCart: SetCartBillingAddressMutation.SetBillingAddressOnCart? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for the mutation field gives a Data whose setBillingAddressOnCart is null,
          // rather than an error.
          0 -> setBillingAddressOnCart =
              (SetBillingAddressOnCart.obj().nullable()).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCartBillingAddressMutation.Data(
        setBillingAddressOnCart = setBillingAddressOnCart
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartBillingAddressMutation.Data
    ) {
      writer.name("setBillingAddressOnCart")
      SetBillingAddressOnCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.setBillingAddressOnCart)
    }
  }
}
