/*
 * Converts the JSON response of the add-to-cart mutation into AddProductToCartMutation's nested
 * data classes and back. Data reads the optional addProductsToCart object, and AddProductsToCart
 * reads the required cart and the user_errors list. Cart pulls out __typename and then hands the
 * same object to the ShoppingCart fragment adapter, and User_error reads a code and a message.
 * Each fromJson loops on reader.selectName against its RESPONSE_NAMES, stores the matched field by
 * index and stops at the first result outside the list. It then builds the class, and required
 * fields left unset fail at the !! check.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.AddProductToCartMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter
import othermedia.retail.apollo.type.CartUserInputErrorType
import othermedia.retail.apollo.type.adapter.CartUserInputErrorType_ResponseAdapter

public object AddProductToCartMutation_ResponseAdapter {
  public object Data : Adapter<AddProductToCartMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("addProductsToCart")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProductToCartMutation.Data {
      var _addProductsToCart: AddProductToCartMutation.AddProductsToCart? = null
      // selectName gives the index of the field name within RESPONSE_NAMES, so 0 means
      // addProductsToCart, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addProductsToCart =
              AddProductsToCart.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddProductToCartMutation.Data(
        addProductsToCart = _addProductsToCart
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddProductToCartMutation.Data
    ) {
      // The name is always written, so a null addProductsToCart goes out as an explicit JSON null
      // instead of being left out.
      writer.name("addProductsToCart")
      AddProductsToCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.addProductsToCart)
    }
  }

  public object AddProductsToCart : Adapter<AddProductToCartMutation.AddProductsToCart> {
    public val RESPONSE_NAMES: List<String> = listOf("cart", "user_errors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProductToCartMutation.AddProductsToCart {
      var _cart: AddProductToCartMutation.Cart? = null
      var _user_errors: List<AddProductToCartMutation.User_error?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the cart object so that Cart.fromJson can rewind and read it a
          // second time for the fragment, which needs the buffered copy to go back.
          0 -> _cart = Cart.obj(true).fromJson(reader, customScalarAdapters) as
              AddProductToCartMutation.Cart
          // Both the list and its entries are parsed, and each entry may be null: [null, {code,
          // message}] gives a two-element list whose first item is null.
          1 -> _user_errors = User_error.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing cart or user_errors key leaves its variable null, and the !! then throws, so
      // both keys are required even though user_errors may be an empty list.
      return AddProductToCartMutation.AddProductsToCart(
          cart = _cart!!,
          user_errors = _user_errors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddProductToCartMutation.AddProductsToCart
    ) {
      writer.name("cart")
      Cart.obj(true).toJson(writer, customScalarAdapters, value.cart)
      writer.name("user_errors")
      User_error.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.user_errors)
    }
  }

  public object Cart : Adapter<AddProductToCartMutation.Cart> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProductToCartMutation.Cart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() goes back to the start of this buffered object, so
      // ShoppingCartImpl_ResponseAdapter reads the fragment's fields from the same object that
      // just supplied __typename.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader, customScalarAdapters)
      return AddProductToCartMutation.Cart(
          __typename = __typename!!,
          shoppingCart = shoppingCart
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddProductToCartMutation.Cart
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject is called here, so the fragment's fields go into the cart object already
      // opened by the caller's obj(true) wrapper, right after __typename.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters, value.shoppingCart)
    }
  }

  public object User_error : Adapter<AddProductToCartMutation.User_error> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProductToCartMutation.User_error {
      var _code: CartUserInputErrorType? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = CartUserInputErrorType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null code or message throws at !!; code was parsed into CartUserInputErrorType by its
      // own adapter.
      return AddProductToCartMutation.User_error(
          code = _code!!,
          message = _message!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddProductToCartMutation.User_error
    ) {
      writer.name("code")
      CartUserInputErrorType_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
