/*
 * Converts the JSON response of the 3DS payment and place-order mutation into typed models and
 * back. Data is the entry point: it hands setPaymentMethodOnCart down through
 * SetPaymentMethodOnCart, Cart and Selected_payment_method, and hands placeOrder through
 * PlaceOrder to Order, which passes the whole order object on to the CustomerOrder fragment
 * adapter. Each fromJson calls selectName against its RESPONSE_NAMES, keeps matched values in
 * local nullable vars and then builds the model, using !! on fields the model requires. Each
 * toJson writes only names and values, because the obj() wrapper that the caller applies supplies
 * the braces.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.SetCart3DSPaymentDetailsAndPlaceOrderMutation
import othermedia.retail.apollo.fragment.CustomerOrderImpl_ResponseAdapter

public object SetCart3DSPaymentDetailsAndPlaceOrderMutation_ResponseAdapter {
  public object Cart : Adapter<SetCart3DSPaymentDetailsAndPlaceOrderMutation.Cart> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "selected_payment_method"
        )

    /**
     * The loop keeps going while selectName returns index 0 and stops on any other result. If the
     * payment method is absent or JSON null, the field stays null, and the Cart model accepts
     * that.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : SetCart3DSPaymentDetailsAndPlaceOrderMutation.Cart {
      var selected_payment_method: SetCart3DSPaymentDetailsAndPlaceOrderMutation.Selected_payment_method? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null here come back as a Kotlin null, so it is not handed to
          // the object adapter.
          0 -> selected_payment_method =
              (Selected_payment_method.obj().nullable()).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCart3DSPaymentDetailsAndPlaceOrderMutation.Cart(
        selected_payment_method = selected_payment_method
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCart3DSPaymentDetailsAndPlaceOrderMutation.Cart
    ) {
      // The braces around this field come from the Cart.obj() wrapper in
      // SetPaymentMethodOnCart.toJson, not from this method.
      writer.name("selected_payment_method")
      Selected_payment_method.obj().nullable().toJson(writer, customScalarAdapters,
          value.selected_payment_method)
    }
  }

  public object PlaceOrder : Adapter<SetCart3DSPaymentDetailsAndPlaceOrderMutation.PlaceOrder> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "order"
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCart3DSPaymentDetailsAndPlaceOrderMutation.PlaceOrder {
      var order: SetCart3DSPaymentDetailsAndPlaceOrderMutation.Order? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the order object, so Order.fromJson can call rewind and read it a
          // second time for the fragment. A plain obj() would leave that rewind with nothing to
          // replay.
          0 -> order =
              (Order.obj(true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // order!! throws NullPointerException when the response has no order key, because the model
      // requires one.
      return SetCart3DSPaymentDetailsAndPlaceOrderMutation.PlaceOrder(
        order = order!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCart3DSPaymentDetailsAndPlaceOrderMutation.PlaceOrder
    ) {
      writer.name("order")
      Order.obj(true).toJson(writer, customScalarAdapters, value.order)
    }
  }

  public object Order : Adapter<SetCart3DSPaymentDetailsAndPlaceOrderMutation.Order> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCart3DSPaymentDetailsAndPlaceOrderMutation.Order {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed __typename. Rewinding returns to the first field of
      // the buffered order object, so the fragment adapter parses the entire object, __typename
      // included.
      reader.rewind()
      val customerOrder = CustomerOrderImpl_ResponseAdapter.CustomerOrder.fromJson(reader,
          customScalarAdapters)
      return SetCart3DSPaymentDetailsAndPlaceOrderMutation.Order(
        __typename = __typename!!,
        customerOrder = customerOrder
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCart3DSPaymentDetailsAndPlaceOrderMutation.Order
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields straight after __typename into the same object, so
      // the output stays flat and nothing is nested under a customerOrder key.
      CustomerOrderImpl_ResponseAdapter.CustomerOrder.toJson(writer, customScalarAdapters, value.customerOrder)
    }
  }

  public object Selected_payment_method :
      Adapter<SetCart3DSPaymentDetailsAndPlaceOrderMutation.Selected_payment_method> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "code",
          "title"
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCart3DSPaymentDetailsAndPlaceOrderMutation.Selected_payment_method {
      var code: String? = null
      var title: String? = null

      // Fields are matched by name, so code and title may arrive in either order. selectName maps
      // each one to index 0 or 1.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code and title are both required, and either one missing makes its !! throw
      // NullPointerException.
      return SetCart3DSPaymentDetailsAndPlaceOrderMutation.Selected_payment_method(
        code = code!!,
        title = title!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCart3DSPaymentDetailsAndPlaceOrderMutation.Selected_payment_method
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  public object SetPaymentMethodOnCart :
      Adapter<SetCart3DSPaymentDetailsAndPlaceOrderMutation.SetPaymentMethodOnCart> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "cart"
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCart3DSPaymentDetailsAndPlaceOrderMutation.SetPaymentMethodOnCart {
      var cart: SetCart3DSPaymentDetailsAndPlaceOrderMutation.Cart? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the fields in Data, this one has no nullable() wrapper, so the cart is read as
          // a required object.
          0 -> cart =
              (Cart.obj()).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cart!! throws NullPointerException when the cart key is absent.
      return SetCart3DSPaymentDetailsAndPlaceOrderMutation.SetPaymentMethodOnCart(
        cart = cart!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCart3DSPaymentDetailsAndPlaceOrderMutation.SetPaymentMethodOnCart
    ) {
      writer.name("cart")
      Cart.obj().toJson(writer, customScalarAdapters, value.cart)
    }
  }

  public object Data : Adapter<SetCart3DSPaymentDetailsAndPlaceOrderMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
          "setPaymentMethodOnCart",
          "placeOrder"
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCart3DSPaymentDetailsAndPlaceOrderMutation.Data {
      var setPaymentMethodOnCart: SetCart3DSPaymentDetailsAndPlaceOrderMutation.SetPaymentMethodOnCart? = null
      var placeOrder: SetCart3DSPaymentDetailsAndPlaceOrderMutation.PlaceOrder? = null

      // Both mutation fields are read through nullable(). Either one, or both, can be null in the
      // resulting Data, for example when the server returns null for that field.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setPaymentMethodOnCart =
              (SetPaymentMethodOnCart.obj().nullable()).fromJson(reader, customScalarAdapters)
          1 -> placeOrder =
              (PlaceOrder.obj().nullable()).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCart3DSPaymentDetailsAndPlaceOrderMutation.Data(
        setPaymentMethodOnCart = setPaymentMethodOnCart,
        placeOrder = placeOrder
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCart3DSPaymentDetailsAndPlaceOrderMutation.Data
    ) {
      // Both keys are always written, and a null field comes out as JSON null.
      writer.name("setPaymentMethodOnCart")
      SetPaymentMethodOnCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.setPaymentMethodOnCart)
      writer.name("placeOrder")
      PlaceOrder.obj().nullable().toJson(writer, customScalarAdapters, value.placeOrder)
    }
  }
}
