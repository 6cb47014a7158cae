/*
 * Converts the JSON response of SetCartPaymentMethodAndPlaceOrderMutation into its Kotlin model
 * and back. Data holds two independent nullable results: setPaymentMethodOnCart, read through
 * SetPaymentMethodOnCart, Cart and Selected_payment_method, and placeOrder, read through
 * PlaceOrder and Order. Order reads __typename, rewinds, and passes the same JSON object to the
 * CustomerOrder fragment adapter, so PlaceOrder buffers it with obj(true). Each toJson writes the
 * same fields in the same order as its fromJson reads them.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.SetCartPaymentMethodAndPlaceOrderMutation
import othermedia.retail.apollo.fragment.CustomerOrderImpl_ResponseAdapter

public object SetCartPaymentMethodAndPlaceOrderMutation_ResponseAdapter {
  public object Data : Adapter<SetCartPaymentMethodAndPlaceOrderMutation.Data> {
    /**
     * selectName returns positions in this list, so the branches below use 0 for
     * setPaymentMethodOnCart and 1 for placeOrder. Reordering the list without changing the
     * branches would swap the fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "setPaymentMethodOnCart",
        "placeOrder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartPaymentMethodAndPlaceOrderMutation.Data {
      var setPaymentMethodOnCart: SetCartPaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart?
          = null
      var placeOrder: SetCartPaymentMethodAndPlaceOrderMutation.PlaceOrder? = null
      // A field missing from the response keeps its null starting value. For example, a body with
      // only a placeOrder object gives Data(setPaymentMethodOnCart = null, placeOrder =
      // PlaceOrder(...)).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setPaymentMethodOnCart =
              SetPaymentMethodOnCart.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> placeOrder = PlaceOrder.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetCartPaymentMethodAndPlaceOrderMutation.Data(
        setPaymentMethodOnCart = setPaymentMethodOnCart,
        placeOrder = placeOrder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartPaymentMethodAndPlaceOrderMutation.Data,
    ) {
      writer.name("setPaymentMethodOnCart")
      // Both fields are always written; nullable() writes an explicit JSON null when the value is
      // null.
      SetPaymentMethodOnCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.setPaymentMethodOnCart)
      writer.name("placeOrder")
      PlaceOrder.obj().nullable().toJson(writer, customScalarAdapters,
          value.placeOrder)
    }
  }

  public object SetPaymentMethodOnCart :
      Adapter<SetCartPaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart> {
    public val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartPaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart {
      var cart: SetCartPaymentMethodAndPlaceOrderMutation.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike PlaceOrder, this uses obj() without buffering, because Cart reads straight
          // through and never rewinds.
          0 -> cart = Cart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing cart field makes the !! throw a NullPointerException, so a
      // setPaymentMethodOnCart result without a cart cannot be parsed.
      return SetCartPaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart(
        cart = cart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartPaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart,
    ) {
      writer.name("cart")
      Cart.obj().toJson(writer, customScalarAdapters, value.cart)
    }
  }

  public object Cart : Adapter<SetCartPaymentMethodAndPlaceOrderMutation.Cart> {
    public val RESPONSE_NAMES: List<String> = listOf("selected_payment_method")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartPaymentMethodAndPlaceOrderMutation.Cart {
      var selected_payment_method: SetCartPaymentMethodAndPlaceOrderMutation.Selected_payment_method? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A cart may report no selected payment method; a JSON null here becomes null instead of
          // failing.
          0 -> selected_payment_method =
              Selected_payment_method.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetCartPaymentMethodAndPlaceOrderMutation.Cart(
        selected_payment_method = selected_payment_method
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartPaymentMethodAndPlaceOrderMutation.Cart,
    ) {
      writer.name("selected_payment_method")
      Selected_payment_method.obj().nullable().toJson(writer, customScalarAdapters,
          value.selected_payment_method)
    }
  }

  public object Selected_payment_method :
      Adapter<SetCartPaymentMethodAndPlaceOrderMutation.Selected_payment_method> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "code",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartPaymentMethodAndPlaceOrderMutation.Selected_payment_method {
      var code: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both code and title are required: a payment method object that has a code but no title
      // throws a NullPointerException at title!!.
      return SetCartPaymentMethodAndPlaceOrderMutation.Selected_payment_method(
        code = code!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartPaymentMethodAndPlaceOrderMutation.Selected_payment_method,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  public object PlaceOrder : Adapter<SetCartPaymentMethodAndPlaceOrderMutation.PlaceOrder> {
    public val RESPONSE_NAMES: List<String> = listOf("order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartPaymentMethodAndPlaceOrderMutation.PlaceOrder {
      var order: SetCartPaymentMethodAndPlaceOrderMutation.Order? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the order object so that Order.fromJson can rewind and read it a
          // second time for the fragment.
          0 -> order = Order.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent order field throws a NullPointerException here, even though placeOrder itself is
      // nullable in Data.
      return SetCartPaymentMethodAndPlaceOrderMutation.PlaceOrder(
        order = order!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartPaymentMethodAndPlaceOrderMutation.PlaceOrder,
    ) {
      writer.name("order")
      Order.obj(true).toJson(writer, customScalarAdapters, value.order)
    }
  }

  public object Order : Adapter<SetCartPaymentMethodAndPlaceOrderMutation.Order> {
    /**
     * Only __typename is collected in this pass; the other fields of the order are left for the
     * CustomerOrder fragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartPaymentMethodAndPlaceOrderMutation.Order {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again as the CustomerOrder fragment
      reader.rewind()
      // The fragment is read before the check below, so a response without __typename still fails
      // at __typename!! after the fragment succeeds.
      val customerOrder = CustomerOrderImpl_ResponseAdapter.CustomerOrder.fromJson(reader,
          customScalarAdapters)
      return SetCartPaymentMethodAndPlaceOrderMutation.Order(
        __typename = __typename!!,
        customerOrder = customerOrder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCartPaymentMethodAndPlaceOrderMutation.Order,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same order object after __typename, with no
      // field name of their own.
      CustomerOrderImpl_ResponseAdapter.CustomerOrder.toJson(writer, customScalarAdapters,
          value.customerOrder)
    }
  }
}
