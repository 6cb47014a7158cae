/*
 * Converts the JSON of a shopping cart into the nested ShoppingCart model and writes the model
 * back out, with one stateless Adapter object for each nested type. Each fromJson calls selectName
 * against its RESPONSE_NAMES list, fills local nullable vars, and builds the model once the loop
 * ends. Each toJson writes the same keys in list order. Some adapters embed another fragment: they
 * read __typename, rewind the reader, and hand the same JSON object to a PriceMoney, Address or
 * CartItem adapter. That is why every use of those adapters in this file wraps them in obj(true).
 * ShoppingCart is the root adapter and reaches the others through its fields and Prices.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Groups the adapters only. No object here keeps mutable state, because RESPONSE_NAMES is a fixed
 * list and the parsing vars are local, so one instance of each adapter serves every parse and
 * write.
 */
object ShoppingCartImpl_ResponseAdapter {
  /**
   * Reads a money object made of __typename plus a PriceMoney fragment; it is the amount of
   * Selected_shipping_method. Amount1 to Amount4, Grand_total, Price_excl_tax, Price_incl_tax and
   * Subtotal_including_tax repeat these steps for their own model types, so a change to the
   * pattern applies to each of them.
   */
  object Amount : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Amount> {
    /**
     * Only __typename is matched in the first pass. The money fields are left for the PriceMoney
     * adapter to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Amount {
      // Stays null if the object has no __typename key. In that case the !! in the constructor
      // call throws a NullPointerException.
      var __typename: String? = null
      while (true) {
        // selectName maps the next key to its index in RESPONSE_NAMES, so "__typename" gives 0.
        // Any other result falls to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // After the loop the reader sits at the end of the object. rewind() takes it back to the
      // start so PriceMoney can read its own keys. This only works because callers pass the object
      // through obj(true), which buffers it; a streaming reader cannot go back.
      reader.rewind()
      // The fragment result is kept whole as priceMoney rather than copied into fields of Amount.
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      // The !! runs only after PriceMoney has parsed. A missing __typename therefore fails here,
      // even when the money fields were valid.
      return othermedia.retail.apollo.fragment.ShoppingCart.Amount(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    /**
     * Writes __typename, then lets PriceMoney write its keys into the same open object, so the
     * output is one flat object with no nested priceMoney key. The beginObject and endObject
     * around it come from the obj wrapper at the call site.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Amount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Same steps as Amount, kept separate because it builds ShoppingCart.Amount1. It is the amount
   * of Available_shipping_method.
   */
  object Amount1 : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Amount1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Amount1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind PriceMoney would start at the end of the object and find none of its
      // fields.
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      // As in Amount, __typename is mandatory and priceMoney comes from the second pass over the
      // same object.
      return othermedia.retail.apollo.fragment.ShoppingCart.Amount1(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Amount1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Same steps as Amount for ShoppingCart.Amount2. It is the amount of each Applied_tax entry.
   */
  object Amount2 : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Amount2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Amount2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds inside the buffer that Applied_tax creates with Amount2.obj(true).
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.ShoppingCart.Amount2(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Amount2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Same steps as Amount for ShoppingCart.Amount3. It is the amount of each Discount entry.
   */
  object Amount3 : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Amount3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Amount3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds inside the buffer that Discount creates with Amount3.obj(true).
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.ShoppingCart.Amount3(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Amount3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Same layout as Amount, used for Bratarex.amount.
   */
  object Amount4 : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Amount4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Amount4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds inside the buffer that Bratarex creates with Amount4.obj(true).
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.ShoppingCart.Amount4(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Amount4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Reduces a coupon to its code. The code!! check rejects a coupon object that has no code key.
   */
  object Applied_coupon : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Applied_coupon> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Applied_coupon {
      // A coupon object whose only keys are outside RESPONSE_NAMES leaves code null and fails at
      // the !! below.
      var code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return othermedia.retail.apollo.fragment.ShoppingCart.Applied_coupon(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Applied_coupon,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  /**
   * Reads one tax line: an amount object parsed through Amount2, plus a string label. Both are
   * required.
   */
  object Applied_tax : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Applied_tax> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Applied_tax {
      // The amount is typed as Amount2, which differs from the Amount types used by the other
      // amount-plus-label adapters.
      var amount: othermedia.retail.apollo.fragment.ShoppingCart.Amount2? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested amount object before Amount2 reads it, which is what lets
          // Amount2 rewind to its start.
          0 -> amount = Amount2.obj(true).fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A tax entry missing either key throws here. Prices only tolerates entries that are null as
      // a whole.
      return othermedia.retail.apollo.fragment.ShoppingCart.Applied_tax(
        amount = amount!!,
        label = label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Applied_tax,
    ) {
      writer.name("amount")
      // The same obj(true) wrapper is used on write, so the amount key gets its own object around
      // Amount2's flat output.
      Amount2.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Both code and title are required. A method missing either one fails the whole cart parse at
   * the !! checks, since nothing here catches the exception.
   */
  object Available_payment_method :
      Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Available_payment_method> {
    /**
     * Index 0 goes to code and index 1 goes to title. The when branches below depend on this
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Available_payment_method {
      var code: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return othermedia.retail.apollo.fragment.ShoppingCart.Available_payment_method(
        code = code!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Available_payment_method,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Available_shipping_method :
      Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Available_shipping_method> {
    /**
     * Branch numbers below must match these positions. For example, "carrier_code" is index 2 and
     * goes to branch 2, so inserting a name shifts every later index.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "available", "carrier_code",
        "carrier_title", "error_message", "method_code", "method_title", "price_excl_tax",
        "price_incl_tax")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Available_shipping_method {
      // Nine locals, one per name, all starting null so that a key absent from the JSON stays
      // detectable.
      var amount: othermedia.retail.apollo.fragment.ShoppingCart.Amount1? = null
      var available: Boolean? = null
      var carrier_code: String? = null
      var carrier_title: String? = null
      var error_message: String? = null
      var method_code: String? = null
      var method_title: String? = null
      var price_excl_tax: othermedia.retail.apollo.fragment.ShoppingCart.Price_excl_tax? = null
      var price_incl_tax: othermedia.retail.apollo.fragment.ShoppingCart.Price_incl_tax? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // amount, price_excl_tax and price_incl_tax all embed PriceMoney and rewind, so each one
          // is read through obj(true).
          0 -> amount = Amount1.obj(true).fromJson(reader, customScalarAdapters)
          // available is a required Boolean. A value of false builds normally and is copied as is.
          1 -> available = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> carrier_code = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> carrier_title = StringAdapter.fromJson(reader, customScalarAdapters)
          // error_message, method_code and method_title use NullableStringAdapter and skip the !!
          // check, so a JSON null or a missing key leaves them null. The other six fields are
          // required.
          4 -> error_message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> method_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> method_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> price_excl_tax = Price_excl_tax.obj(true).fromJson(reader, customScalarAdapters)
          8 -> price_incl_tax = Price_incl_tax.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Six !! checks run after the loop. For example, {"available": true} alone fails at amount!!
      // before the later fields are checked.
      return othermedia.retail.apollo.fragment.ShoppingCart.Available_shipping_method(
        amount = amount!!,
        available = available!!,
        carrier_code = carrier_code!!,
        carrier_title = carrier_title!!,
        error_message = error_message,
        method_code = method_code,
        method_title = method_title,
        price_excl_tax = price_excl_tax!!,
        price_incl_tax = price_incl_tax!!
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order. The three nullable strings are written as JSON
     * null rather than omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Available_shipping_method,
    ) {
      writer.name("amount")
      // Wrapped in obj(true) so the amount key gets its own object around Amount1's flat output.
      Amount1.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("available")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.available)
      writer.name("carrier_code")
      StringAdapter.toJson(writer, customScalarAdapters, value.carrier_code)
      writer.name("carrier_title")
      StringAdapter.toJson(writer, customScalarAdapters, value.carrier_title)
      writer.name("error_message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.error_message)
      writer.name("method_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.method_code)
      writer.name("method_title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.method_title)
      writer.name("price_excl_tax")
      Price_excl_tax.obj(true).toJson(writer, customScalarAdapters, value.price_excl_tax)
      writer.name("price_incl_tax")
      Price_incl_tax.obj(true).toJson(writer, customScalarAdapters, value.price_incl_tax)
    }
  }

  /**
   * Reads an address that consists of __typename plus an Address fragment. It follows the same
   * two-pass steps as Amount but delegates to AddressImpl_ResponseAdapter.
   */
  object Billing_address : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Billing_address> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Billing_address {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets Address read the same object from its start. ShoppingCart supplies the
      // buffer with Billing_address.obj(true).
      reader.rewind()
      val address = AddressImpl_ResponseAdapter.Address.fromJson(reader, customScalarAdapters)
      // The model keeps __typename and the parsed Address side by side.
      return othermedia.retail.apollo.fragment.ShoppingCart.Billing_address(
        __typename = __typename!!,
        address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Billing_address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Address writes its keys right after __typename inside the same object, with no nested key.
      AddressImpl_ResponseAdapter.Address.toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * Reads one entry of Prices.bratarex. Both amount and label are required, so an entry missing
   * either one aborts the parse, even though the list in Prices allows null entries.
   */
  object Bratarex : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Bratarex> {
    /**
     * Discount and Bratarex have the same amount-plus-label shape as Applied_tax. They differ only
     * in which Amount type they hold.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Bratarex {
      var amount: othermedia.retail.apollo.fragment.ShoppingCart.Amount4? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Amount4 rewinds, so the nested object is buffered with obj(true).
          0 -> amount = Amount4.obj(true).fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return othermedia.retail.apollo.fragment.ShoppingCart.Bratarex(
        amount = amount!!,
        label = label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Bratarex,
    ) {
      writer.name("amount")
      Amount4.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Reads one entry of Prices.discounts, with its amount parsed by Amount3 and a required label.
   */
  object Discount : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Discount> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Discount {
      var amount: othermedia.retail.apollo.fragment.ShoppingCart.Amount3? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as the other amount fields: Amount3 rewinds inside it.
          0 -> amount = Amount3.obj(true).fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An entry with a label but no amount throws here, as with Applied_tax.
      return othermedia.retail.apollo.fragment.ShoppingCart.Discount(
        amount = amount!!,
        label = label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Discount,
    ) {
      writer.name("amount")
      Amount3.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Grand total inside Prices, using the same __typename-then-rewind steps as Amount. Prices reads
   * it through obj(true).nullable(), so a JSON null grand_total becomes null without calling this
   * adapter.
   */
  object Grand_total : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Grand_total> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Grand_total {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds within the buffered grand_total object only, not the whole Prices object.
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.ShoppingCart.Grand_total(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Grand_total,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Reads one cart line. The first pass gets __typename, and a second pass over the same object
   * goes through CartItem, which handles every other key of the line.
   */
  object Item : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Items are read through obj(true), so each list element is buffered on its own and this
      // rewind stays within that element.
      reader.rewind()
      // The CartItem result is stored whole as cartItem.
      val cartItem = CartItemImpl_ResponseAdapter.CartItem.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ShoppingCart.Item(
        __typename = __typename!!,
        cartItem = cartItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // CartItem writes its keys into the same object after __typename.
      CartItemImpl_ResponseAdapter.CartItem.toJson(writer, customScalarAdapters, value.cartItem)
    }
  }

  /**
   * Price without tax for Available_shipping_method, using the same two-pass steps as Amount.
   */
  object Price_excl_tax : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Price_excl_tax> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Price_excl_tax {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Needs the buffer that Available_shipping_method creates with Price_excl_tax.obj(true).
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.ShoppingCart.Price_excl_tax(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Price_excl_tax,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Price with tax for Available_shipping_method, using the same two-pass steps as Amount.
   */
  object Price_incl_tax : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Price_incl_tax> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Price_incl_tax {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Needs the buffer that Available_shipping_method creates with Price_incl_tax.obj(true).
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.ShoppingCart.Price_incl_tax(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Price_incl_tax,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Collects the cart's price summary. No field here is checked with !!, so an empty object {}
   * yields Prices with all five fields null.
   */
  object Prices : Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Prices> {
    /**
     * Index order: 0 subtotal, 1 grand total, 2 taxes, 3 discounts, 4 bratarex. This matches the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("subtotal_including_tax", "grand_total",
        "applied_taxes", "discounts", "bratarex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Prices {
      var subtotal_including_tax: othermedia.retail.apollo.fragment.ShoppingCart.Subtotal_including_tax? = null
      var grand_total: othermedia.retail.apollo.fragment.ShoppingCart.Grand_total? = null
      var applied_taxes: List<othermedia.retail.apollo.fragment.ShoppingCart.Applied_tax?>? = null
      var discounts: List<othermedia.retail.apollo.fragment.ShoppingCart.Discount?>? = null
      var bratarex: List<othermedia.retail.apollo.fragment.ShoppingCart.Bratarex?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The two single money objects need obj(true) because their adapters rewind. The
          // nullable() outside the buffer passes a JSON null through as null.
          0 -> subtotal_including_tax =
              Subtotal_including_tax.obj(true).nullable().fromJson(reader, customScalarAdapters)

          1 -> grand_total =
              Grand_total.obj(true).nullable().fromJson(reader, customScalarAdapters)

          // Read from the inside out: obj() for each entry, nullable() so an entry may be null,
          // list() for the array, and nullable() so the array itself may be null. For example,
          // [null, {"amount": {...}, "label": "VAT"}] gives a two-element list whose first element
          // is null.
          2 -> applied_taxes =
              Applied_tax.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          // Discount entries do not rewind, so an unbuffered obj() is enough here.
          3 -> discounts =
              Discount.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          4 -> bratarex =
              Bratarex.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Fields that never appeared in the JSON are passed on as null.
      return othermedia.retail.apollo.fragment.ShoppingCart.Prices(
        subtotal_including_tax = subtotal_including_tax,
        grand_total = grand_total,
        applied_taxes = applied_taxes,
        discounts = discounts,
        bratarex = bratarex
      )
    }

    /**
     * Writes every key even when its value is null. The nullable wrappers emit JSON null after the
     * name has been written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Prices,
    ) {
      writer.name("subtotal_including_tax")
      Subtotal_including_tax.obj(true).nullable().toJson(writer, customScalarAdapters, value.subtotal_including_tax)
      writer.name("grand_total")
      Grand_total.obj(true).nullable().toJson(writer, customScalarAdapters, value.grand_total)
      writer.name("applied_taxes")
      // The list chain matches fromJson exactly, so null entries and a null array are written back
      // as JSON nulls.
      Applied_tax.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.applied_taxes)
      writer.name("discounts")
      Discount.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.discounts)
      writer.name("bratarex")
      Bratarex.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.bratarex)
    }
  }

  /**
   * Reads the chosen payment method. code and title are required, and purchase_order_number stays
   * null when absent or null.
   */
  object Selected_payment_method :
      Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Selected_payment_method> {
    val RESPONSE_NAMES: List<String> = listOf("code", "title", "purchase_order_number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Selected_payment_method {
      var code: String? = null
      var title: String? = null
      var purchase_order_number: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> purchase_order_number = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only the two required strings are checked with !!.
      return othermedia.retail.apollo.fragment.ShoppingCart.Selected_payment_method(
        code = code!!,
        title = title!!,
        purchase_order_number = purchase_order_number
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Selected_payment_method,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("purchase_order_number")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.purchase_order_number)
    }
  }

  /**
   * Unlike Available_shipping_method, all five fields here are required, including method_code and
   * method_title. The two shipping method types are therefore not interchangeable.
   */
  object Selected_shipping_method :
      Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Selected_shipping_method> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "carrier_code", "carrier_title",
        "method_code", "method_title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Selected_shipping_method {
      var amount: othermedia.retail.apollo.fragment.ShoppingCart.Amount? = null
      var carrier_code: String? = null
      var carrier_title: String? = null
      var method_code: String? = null
      var method_title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // amount is the only nested object here. It needs the buffered obj(true) because Amount
          // rewinds.
          0 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          1 -> carrier_code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> carrier_title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> method_code = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> method_title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each of the five !! checks throws if its key was missing or never assigned.
      return othermedia.retail.apollo.fragment.ShoppingCart.Selected_shipping_method(
        amount = amount!!,
        carrier_code = carrier_code!!,
        carrier_title = carrier_title!!,
        method_code = method_code!!,
        method_title = method_title!!
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, with amount as a nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Selected_shipping_method,
    ) {
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("carrier_code")
      StringAdapter.toJson(writer, customScalarAdapters, value.carrier_code)
      writer.name("carrier_title")
      StringAdapter.toJson(writer, customScalarAdapters, value.carrier_title)
      writer.name("method_code")
      StringAdapter.toJson(writer, customScalarAdapters, value.method_code)
      writer.name("method_title")
      StringAdapter.toJson(writer, customScalarAdapters, value.method_title)
    }
  }

  /**
   * Combines its own fields with an Address fragment. The loop reads four keys, then the reader
   * rewinds so Address can read the same object again, and the model holds both results.
   */
  object Shipping_address :
      Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Shipping_address> {
    /**
     * Only __typename is required. The other three keys become null when missing.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "pickup_location_code",
        "selected_shipping_method", "available_shipping_methods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Shipping_address {
      var __typename: String? = null
      var pickup_location_code: String? = null
      var selected_shipping_method: othermedia.retail.apollo.fragment.ShoppingCart.Selected_shipping_method? = null
      var available_shipping_methods: List<othermedia.retail.apollo.fragment.ShoppingCart.Available_shipping_method?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pickup_location_code = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Selected_shipping_method never rewinds, so it is read through an unbuffered obj(). The
          // Amount inside it brings its own buffer.
          2 -> selected_shipping_method =
              Selected_shipping_method.obj().nullable().fromJson(reader, customScalarAdapters)

          // Same list chain as in Prices: both the array and its entries may be null.
          3 -> available_shipping_methods =
              Available_shipping_method.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The rewind happens after all four own fields have been read. It works because ShoppingCart
      // buffers each entry with Shipping_address.obj(true).
      reader.rewind()
      val address = AddressImpl_ResponseAdapter.Address.fromJson(reader, customScalarAdapters)
      // address comes from the second pass, and the four own fields come from the first.
      return othermedia.retail.apollo.fragment.ShoppingCart.Shipping_address(
        __typename = __typename!!,
        pickup_location_code = pickup_location_code,
        selected_shipping_method = selected_shipping_method,
        available_shipping_methods = available_shipping_methods,
        address = address
      )
    }

    /**
     * Writes the four own keys first, then lets Address add its keys to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Shipping_address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("pickup_location_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.pickup_location_code)
      writer.name("selected_shipping_method")
      Selected_shipping_method.obj().nullable().toJson(writer, customScalarAdapters, value.selected_shipping_method)
      writer.name("available_shipping_methods")
      Available_shipping_method.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.available_shipping_methods)
      // No name is written before this call, because Address writes its own keys into the object
      // opened by the caller's obj wrapper.
      AddressImpl_ResponseAdapter.Address.toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * Root adapter of the cart. Only id, shipping_addresses and total_quantity are required, and
   * every other field becomes null when missing.
   */
  object ShoppingCart : Adapter<othermedia.retail.apollo.fragment.ShoppingCart> {
    /**
     * Eleven names, indices 0 to 10, each matched to the when branch with the same number.
     * Reordering the list without the branches would send values to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "applied_coupons",
        "available_payment_methods", "billing_address", "shipping_addresses", "email", "items",
        "total_quantity", "prices", "bratarex_available", "selected_payment_method")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart {
      var id: String? = null
      var applied_coupons: List<othermedia.retail.apollo.fragment.ShoppingCart.Applied_coupon?>? = null
      var available_payment_methods: List<othermedia.retail.apollo.fragment.ShoppingCart.Available_payment_method?>? = null
      var billing_address: othermedia.retail.apollo.fragment.ShoppingCart.Billing_address? = null
      var shipping_addresses: List<othermedia.retail.apollo.fragment.ShoppingCart.Shipping_address?>? = null
      var email: String? = null
      var items: List<othermedia.retail.apollo.fragment.ShoppingCart.Item?>? = null
      var total_quantity: Double? = null
      var prices: othermedia.retail.apollo.fragment.ShoppingCart.Prices? = null
      var bratarex_available: String? = null
      var selected_payment_method: othermedia.retail.apollo.fragment.ShoppingCart.Selected_payment_method? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Coupons and payment methods do not rewind, so their entries use an unbuffered obj()
          // inside a nullable list.
          1 -> applied_coupons =
              Applied_coupon.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          2 -> available_payment_methods =
              Available_payment_method.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

          // Billing_address rewinds, so it is buffered with obj(true). The outer nullable() lets a
          // JSON null skip it.
          3 -> billing_address =
              Billing_address.obj(true).nullable().fromJson(reader, customScalarAdapters)

          // shipping_addresses has no outer nullable(), so the array itself may not be null,
          // though its entries may be. obj(true) buffers each entry for Shipping_address's rewind.
          4 -> shipping_addresses =
              Shipping_address.obj(true).nullable().list().fromJson(reader, customScalarAdapters)

          5 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each line item is buffered separately so Item can rewind to pass the line to CartItem.
          6 -> items =
              Item.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          // DoubleAdapter reads the quantity as a Double, so a JSON 3 becomes 3.0.
          7 -> total_quantity = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> prices = Prices.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> bratarex_available = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)

          10 -> selected_payment_method =
              Selected_payment_method.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The three !! checks run only after the loop, so a missing required key is detected after
      // the whole object and its nested adapters have been read.
      return othermedia.retail.apollo.fragment.ShoppingCart(
        id = id!!,
        applied_coupons = applied_coupons,
        available_payment_methods = available_payment_methods,
        billing_address = billing_address,
        shipping_addresses = shipping_addresses!!,
        email = email,
        items = items,
        total_quantity = total_quantity!!,
        prices = prices,
        bratarex_available = bratarex_available,
        selected_payment_method = selected_payment_method
      )
    }

    /**
     * Writes all eleven keys in RESPONSE_NAMES order, using the same wrapper chains as fromJson on
     * every field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("applied_coupons")
      Applied_coupon.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.applied_coupons)
      writer.name("available_payment_methods")
      Available_payment_method.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.available_payment_methods)
      writer.name("billing_address")
      Billing_address.obj(true).nullable().toJson(writer, customScalarAdapters, value.billing_address)
      writer.name("shipping_addresses")
      // The non-nullable list chain here matches the fromJson chain, so a null entry is written as
      // JSON null inside the array.
      Shipping_address.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.shipping_addresses)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("items")
      Item.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("total_quantity")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.total_quantity)
      writer.name("prices")
      Prices.obj().nullable().toJson(writer, customScalarAdapters, value.prices)
      writer.name("bratarex_available")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.bratarex_available)
      writer.name("selected_payment_method")
      Selected_payment_method.obj().nullable().toJson(writer, customScalarAdapters, value.selected_payment_method)
    }
  }

  /**
   * Subtotal with tax inside Prices, using the same __typename-then-rewind steps as Amount.
   */
  object Subtotal_including_tax :
      Adapter<othermedia.retail.apollo.fragment.ShoppingCart.Subtotal_including_tax> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ShoppingCart.Subtotal_including_tax {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in the other money adapters, the rewind relies on the buffered obj(true) that Prices
      // applies to this field.
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader,
          customScalarAdapters)
      // The result pairs the required __typename with the PriceMoney read in the second pass.
      return othermedia.retail.apollo.fragment.ShoppingCart.Subtotal_including_tax(
        __typename = __typename!!,
        priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ShoppingCart.Subtotal_including_tax,
    ) {
      // __typename comes first, then PriceMoney adds its keys to the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }
}
