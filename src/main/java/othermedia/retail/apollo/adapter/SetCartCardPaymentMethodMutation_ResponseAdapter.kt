/*
 * Converts the JSON response of the card payment method mutation to and from nested Kotlin
 * objects, with one adapter object per level: Data holds setPaymentMethodOnCart, which holds cart,
 * which holds selected_payment_method with code and title. Each fromJson reads the fields of one
 * JSON object and hands nested objects to the next adapter through obj(), which opens and closes
 * the object around that adapter. Each toJson writes the same fields in the same nesting.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.SetCartCardPaymentMethodMutation

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveRedundantQualifierName",
  "RedundantVisibilityModifier",
  "unused"
)
object SetCartCardPaymentMethodMutation_ResponseAdapter {
  object Data : Adapter<SetCartCardPaymentMethodMutation.Data> {
    /**
     * Position in this list is the index selectName returns, so index 0 means the reader is at the
     * setPaymentMethodOnCart field.
     */
    val RESPONSE_NAMES = listOf("setPaymentMethodOnCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartCardPaymentMethodMutation.Data {
      var setPaymentMethodOnCart: SetCartCardPaymentMethodMutation.SetPaymentMethodOnCart? = null
      // Loops until selectName gives a result that matches no branch; a field that never shows up
      // keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapped in nullable(), so a JSON null for this field yields a null in Data rather than
          // reaching the object adapter.
          0 -> setPaymentMethodOnCart =
              SetPaymentMethodOnCart.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return SetCartCardPaymentMethodMutation.Data(
        setPaymentMethodOnCart = setPaymentMethodOnCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartCardPaymentMethodMutation.Data
    ) {
      writer.name("setPaymentMethodOnCart")
      // Writes JSON null when the value is null, otherwise a nested object through obj().
      SetPaymentMethodOnCart.obj().nullable().toJson(writer,
          customScalarAdapters, value.setPaymentMethodOnCart)
    }
  }

  object SetPaymentMethodOnCart : Adapter<SetCartCardPaymentMethodMutation.SetPaymentMethodOnCart>
      {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartCardPaymentMethodMutation.SetPaymentMethodOnCart {
      var cart: SetCartCardPaymentMethodMutation.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the parent field, cart is read without nullable(), so its value has to be an
          // object.
          0 -> cart = Cart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the cart field was never read, so the response
      // fails here instead of building an object without a cart.
      return SetCartCardPaymentMethodMutation.SetPaymentMethodOnCart(
        cart = cart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartCardPaymentMethodMutation.SetPaymentMethodOnCart
    ) {
      writer.name("cart")
      Cart.obj().toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart : Adapter<SetCartCardPaymentMethodMutation.Cart> {
    val RESPONSE_NAMES = listOf("selected_payment_method")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartCardPaymentMethodMutation.Cart {
      var selected_payment_method:
          SetCartCardPaymentMethodMutation.Selected_payment_method? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read through nullable(), so a cart whose selected_payment_method is JSON null still
          // parses, with that field null.
          0 -> selected_payment_method =
              Selected_payment_method.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return SetCartCardPaymentMethodMutation.Cart(
        selected_payment_method = selected_payment_method
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartCardPaymentMethodMutation.Cart
    ) {
      writer.name("selected_payment_method")
      Selected_payment_method.obj().nullable().toJson(writer, customScalarAdapters,
          value.selected_payment_method)
    }
  }

  object Selected_payment_method : Adapter<SetCartCardPaymentMethodMutation.Selected_payment_method>
      {
    /**
     * Example: a field named title makes selectName return 1, so the branch for 1 below stores it
     * in title.
     */
    val RESPONSE_NAMES = listOf("code", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartCardPaymentMethodMutation.Selected_payment_method {
      var code: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings are required: if code or title was absent, !! throws and the whole response
      // fails to parse.
      return SetCartCardPaymentMethodMutation.Selected_payment_method(
        code = code!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartCardPaymentMethodMutation.Selected_payment_method
    ) {
      // Writes code and then title, the same order as RESPONSE_NAMES.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
