/*
 * Converts cart-item JSON responses to and from the CartItem model and its nested types, with one
 * Adapter object per nested type. CartItem.fromJson is the entry point: it walks the item's fields
 * by index and hands each nested object, list or nullable value to the matching adapter through
 * obj, nullable and list wrappers. It then rewinds the reader and reads the same object again for
 * each inline type, configurable or simple, whose type name matches __typename. Several small
 * adapters read only __typename, rewind, and pass the whole object to a shared fragment adapter
 * for prices or products, so their callers wrap them with obj(true) to get a reader that can be
 * rewound. toJson mirrors each read, writing fields in list order and folding fragment and
 * inline-type fields into the same JSON object.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import othermedia.retail.apollo.type.CartItemErrorType
import othermedia.retail.apollo.type.adapter.CartItemErrorType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
/**
 * Holds no state. The nested objects call each other by name, so renaming one means updating every
 * obj(...) reference to it in this file.
 */
object CartItemImpl_ResponseAdapter {
  /**
   * Reads a discount amount: the object's __typename plus the PriceMoney fragment read from the
   * same JSON object. Only Discount uses it, and Discount wraps it with obj(true) because fromJson
   * rewinds.
   */
  object Amount : Adapter<othermedia.retail.apollo.fragment.CartItem.Amount> {
    /**
     * The position of each name is its when-branch index in fromJson. Only __typename is picked
     * out here; the fragment's fields are left for PriceMoney to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    /**
     * Expects the reader to be positioned inside the object already, because the obj wrapper at
     * the call site opens and closes it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Amount {
      var __typename: String? = null

      // selectName returns the index of the next listed name, and any other result ends the loop.
      // The branch numbers must therefore stay in step with RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of this object so PriceMoney sees every field again, including those
      // this loop passed over. Without it the fragment adapter would start at the end of the
      // object. It needs a rewindable reader, which obj(true) at the call site supplies.
      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader, customScalarAdapters)

      // A missing __typename throws NullPointerException here, after PriceMoney has already been
      // read.
      return othermedia.retail.apollo.fragment.CartItem.Amount(
          __typename = __typename!!,
          priceMoney = priceMoney
      )
    }

    /**
     * Writes no braces, because the surrounding obj wrapper does. PriceMoney's fields go into this
     * same object right after __typename, which mirrors the rewind-based read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Gets no key of its own, so the fragment's fields sit beside __typename rather than nested
      // under a name.
      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Top-level adapter for a cart line. It is not wrapped with obj(true) anywhere in this file, yet
   * its fromJson calls rewind, so whoever calls it must pass a reader that can rewind.
   */
  object CartItem : Adapter<othermedia.retail.apollo.fragment.CartItem> {
    /**
     * Index order here drives the when branches below. For example, uid is index 1, so inserting a
     * name before it would route uid into the product branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "uid",
      "product",
      "errors",
      "prices",
      "quantity"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem {
      var __typename: String? = null
      var uid: String? = null
      var product: othermedia.retail.apollo.fragment.CartItem.Product? = null
      var errors: List<othermedia.retail.apollo.fragment.CartItem.Error?>? = null
      var prices: othermedia.retail.apollo.fragment.CartItem.Prices? = null
      var quantity: Double? = null
      // These two stay null unless the type check after the loop matches. They are not listed in
      // RESPONSE_NAMES because their fields come from a second pass over the same object.
      var onConfigurableCartItem: othermedia.retail.apollo.fragment.CartItem.OnConfigurableCartItem? = null
      var onSimpleCartItem: othermedia.retail.apollo.fragment.CartItem.OnSimpleCartItem? = null

      // Collects only the fields shared by every cart item. Fields of the inline types are read
      // later, from the rewound reader.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because Product.fromJson rewinds to hand the object to
          // CartProduct.
          2 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
          // Both the list and each element may be JSON null. A null errors value stays null, and
          // [null, {...}] yields a list whose first entry is null.
          3 -> errors = Error.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // prices is optional. Prices itself never rewinds, so the plain obj() wrapper is enough
          // even though its children are buffered.
          4 -> prices = Prices.obj().nullable().fromJson(reader, customScalarAdapters)
          // DoubleAdapter reads the number as a Double, so a quantity of 2 in JSON becomes 2.0.
          5 -> quantity = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Checked before the type tests because evaluate needs the type name. When __typename is
      // absent, this throws IllegalStateException with the message below.
      check(__typename != null) {
        "__typename was not found"
      }

      // Matches when __typename is ConfigurableCartItem, passing the operation variables from the
      // adapter context. For example, __typename SimpleCartItem skips this block and fills
      // onSimpleCartItem below instead.
      if (possibleTypes("ConfigurableCartItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The field loop has consumed the object, so it must be rewound before the inline adapter
        // can read customizable_options and the other configurable fields.
        reader.rewind()
        onConfigurableCartItem = OnConfigurableCartItem.fromJson(reader, customScalarAdapters)
      }

      // Tested independently of the branch above, and each match rewinds and rereads the whole
      // object.
      if (possibleTypes("SimpleCartItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSimpleCartItem = OnSimpleCartItem.fromJson(reader, customScalarAdapters)
      }

      // uid, product and quantity are required. A response missing any of them throws
      // NullPointerException here, after the inline passes have run, while absent errors and
      // prices pass through as null.
      return othermedia.retail.apollo.fragment.CartItem(
          __typename = __typename,
          uid = uid!!,
          product = product!!,
          errors = errors,
          prices = prices,
          quantity = quantity!!,
          onConfigurableCartItem = onConfigurableCartItem,
          onSimpleCartItem = onSimpleCartItem
      )
    }

    /**
     * Writes the shared fields in RESPONSE_NAMES order. It then appends inline-type fields to the
     * same object without a key of their own, so the output is flat like the response it was read
     * from.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)

      writer.name("errors")
      Error.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.errors)

      writer.name("prices")
      Prices.obj().nullable().toJson(writer, customScalarAdapters, value.prices)

      writer.name("quantity")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
      // Only a non-null inline value writes anything, so an item of neither type ends after
      // quantity.
      if (value.onConfigurableCartItem != null) {
        OnConfigurableCartItem.toJson(writer, customScalarAdapters, value.onConfigurableCartItem)
      }
      if (value.onSimpleCartItem != null) {
        OnSimpleCartItem.toJson(writer, customScalarAdapters, value.onSimpleCartItem)
      }

    }
  }

  /**
   * A customizable option of a configurable item. It reads __typename, rewinds, and passes the
   * whole object to the CartItemCustomizableOption fragment, so callers must wrap it with
   * obj(true).
   */
  object Customizable_option : Adapter<othermedia.retail.apollo.fragment.CartItem.Customizable_option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Customizable_option {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val cartItemCustomizableOption = CartItemCustomizableOptionImpl_ResponseAdapter.CartItemCustomizableOption.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Customizable_option(
          __typename = __typename!!,
          cartItemCustomizableOption = cartItemCustomizableOption
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Customizable_option
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CartItemCustomizableOptionImpl_ResponseAdapter.CartItemCustomizableOption.toJson(writer,
          customScalarAdapters, value.cartItemCustomizableOption)
    }
  }

  /**
   * Same shape and steps as Customizable_option but a separate model type, used for the
   * customizable options of a simple item.
   */
  object Customizable_option1 : Adapter<othermedia.retail.apollo.fragment.CartItem.Customizable_option1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Customizable_option1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val cartItemCustomizableOption = CartItemCustomizableOptionImpl_ResponseAdapter.CartItemCustomizableOption.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Customizable_option1(
          __typename = __typename!!,
          cartItemCustomizableOption = cartItemCustomizableOption
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Customizable_option1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CartItemCustomizableOptionImpl_ResponseAdapter.CartItemCustomizableOption.toJson(writer,
          customScalarAdapters, value.cartItemCustomizableOption)
    }
  }

  /**
   * Row total price: __typename plus the PriceMoney fragment, read from the same object after a
   * rewind. Prices wraps it with obj(true) for that reason.
   */
  object Row_total : Adapter<othermedia.retail.apollo.fragment.CartItem.Row_total> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Row_total {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Row_total(
          __typename = __typename!!,
          priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Row_total
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Tax-inclusive row total, read and written exactly as Row_total but into its own model type.
   */
  object Row_total_including_tax : Adapter<othermedia.retail.apollo.fragment.CartItem.Row_total_including_tax> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Row_total_including_tax {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Row_total_including_tax(
          __typename = __typename!!,
          priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Row_total_including_tax
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * A plain two-field object with no fragment. It never rewinds, so OnConfigurableCartItem uses
   * the unbuffered obj() wrapper for it.
   */
  object Configurable_option : Adapter<othermedia.retail.apollo.fragment.CartItem.Configurable_option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "configurable_product_option_uid",
      "configurable_product_option_value_uid"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Configurable_option {
      var configurable_product_option_uid: String? = null
      var configurable_product_option_value_uid: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> configurable_product_option_uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> configurable_product_option_value_uid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both uid fields are required, and either one missing throws NullPointerException.
      return othermedia.retail.apollo.fragment.CartItem.Configurable_option(
          configurable_product_option_uid = configurable_product_option_uid!!,
          configurable_product_option_value_uid = configurable_product_option_value_uid!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Configurable_option
    ) {
      writer.name("configurable_product_option_uid")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.configurable_product_option_uid)

      writer.name("configurable_product_option_value_uid")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.configurable_product_option_value_uid)
    }
  }

  /**
   * The chosen variant of a configurable item, read as __typename plus the CartProduct fragment
   * from the same object. Like Product, it needs a rewindable reader.
   */
  object Configured_variant : Adapter<othermedia.retail.apollo.fragment.CartItem.Configured_variant> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Configured_variant {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val cartProduct = CartProductImpl_ResponseAdapter.CartProduct.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Configured_variant(
          __typename = __typename!!,
          cartProduct = cartProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Configured_variant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CartProductImpl_ResponseAdapter.CartProduct.toJson(writer, customScalarAdapters,
          value.cartProduct)
    }
  }

  /**
   * One cart-item error entry. code goes through the CartItemErrorType adapter and message is read
   * as a string; there is no rewind, so CartItem wraps it with obj() only.
   */
  object Error : Adapter<othermedia.retail.apollo.fragment.CartItem.Error> {
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "message"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Error {
      var code: CartItemErrorType? = null
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = CartItemErrorType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required even though the enclosing list allows null entries. A JSON null
      // entry is handled by the nullable wrapper and never reaches this adapter, but an entry
      // missing code throws NullPointerException.
      return othermedia.retail.apollo.fragment.CartItem.Error(
          code = code!!,
          message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Error
    ) {
      writer.name("code")
      CartItemErrorType_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * A labelled discount. Both amount and label must be present, or the constructor call below
   * throws NullPointerException.
   */
  object Discount : Adapter<othermedia.retail.apollo.fragment.CartItem.Discount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "label"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Discount {
      var amount: othermedia.retail.apollo.fragment.CartItem.Amount? = null
      var label: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Amount rewinds internally, so it is buffered here even though Discount itself is read
          // unbuffered.
          0 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return othermedia.retail.apollo.fragment.CartItem.Discount(
          amount = amount!!,
          label = label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Discount
    ) {
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Tax-inclusive unit price, read as __typename plus PriceMoney from the same object after a
   * rewind.
   */
  object Price_including_tax : Adapter<othermedia.retail.apollo.fragment.CartItem.Price_including_tax> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Price_including_tax {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Price_including_tax(
          __typename = __typename!!,
          priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Price_including_tax
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Total discount on the item, using the same PriceMoney-fragment pattern. It is the only
   * PriceMoney-based field in Prices that may be null.
   */
  object Total_item_discount : Adapter<othermedia.retail.apollo.fragment.CartItem.Total_item_discount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Total_item_discount {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Total_item_discount(
          __typename = __typename!!,
          priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Total_item_discount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Fields present only on configurable items. CartItem calls it on the rewound reader after the
   * type check, so it reads from the same object as the shared fields and picks out only its three
   * names.
   */
  object OnConfigurableCartItem : Adapter<othermedia.retail.apollo.fragment.CartItem.OnConfigurableCartItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      "customizable_options",
      "configurable_options",
      "configured_variant"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.OnConfigurableCartItem {
      var customizable_options: List<othermedia.retail.apollo.fragment.CartItem.Customizable_option?>? = null
      var configurable_options: List<othermedia.retail.apollo.fragment.CartItem.Configurable_option?>? = null
      var configured_variant: othermedia.retail.apollo.fragment.CartItem.Configured_variant? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required but its entries may be null. Entries are buffered because
          // Customizable_option rewinds.
          0 -> customizable_options = Customizable_option.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          1 -> configurable_options = Configurable_option.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // Buffered because Configured_variant rewinds to read CartProduct.
          2 -> configured_variant = Configured_variant.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three are required. A configurable item whose response lacks any of them throws
      // NullPointerException, which surfaces from CartItem.fromJson.
      return othermedia.retail.apollo.fragment.CartItem.OnConfigurableCartItem(
          customizable_options = customizable_options!!,
          configurable_options = configurable_options!!,
          configured_variant = configured_variant!!
      )
    }

    /**
     * CartItem.toJson calls this without writing a name first, so these three keys are added to
     * the cart item's own object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.OnConfigurableCartItem
    ) {
      writer.name("customizable_options")
      Customizable_option.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.customizable_options)

      writer.name("configurable_options")
      Configurable_option.obj().nullable().list().toJson(writer, customScalarAdapters, value.configurable_options)

      writer.name("configured_variant")
      Configured_variant.obj(true).toJson(writer, customScalarAdapters, value.configured_variant)
    }
  }

  /**
   * Fields present only on simple items, read from the rewound cart-item object in the same way as
   * OnConfigurableCartItem.
   */
  object OnSimpleCartItem : Adapter<othermedia.retail.apollo.fragment.CartItem.OnSimpleCartItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      "customizable_options"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.OnSimpleCartItem {
      var customizable_options: List<othermedia.retail.apollo.fragment.CartItem.Customizable_option1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses Customizable_option1, not Customizable_option, so the element type matches the
          // simple-item model. The list is required, and its entries are buffered and nullable.
          0 -> customizable_options = Customizable_option1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A simple item whose response lacks customizable_options throws NullPointerException here.
      return othermedia.retail.apollo.fragment.CartItem.OnSimpleCartItem(
          customizable_options = customizable_options!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.OnSimpleCartItem
    ) {
      writer.name("customizable_options")
      Customizable_option1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.customizable_options)
    }
  }

  /**
   * Unit price, read as __typename plus the PriceMoney fragment from the same object after a
   * rewind.
   */
  object Price : Adapter<othermedia.retail.apollo.fragment.CartItem.Price> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Price {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Price(
          __typename = __typename!!,
          priceMoney = priceMoney
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters,
          value.priceMoney)
    }
  }

  /**
   * Groups the price breakdown of a cart line. It reads only named child objects and never
   * rewinds, so CartItem wraps it with plain obj(); each PriceMoney-based child is wrapped with
   * obj(true) instead.
   */
  object Prices : Adapter<othermedia.retail.apollo.fragment.CartItem.Prices> {
    val RESPONSE_NAMES: List<String> = listOf(
      "price",
      "price_including_tax",
      "row_total",
      "row_total_including_tax",
      "discounts",
      "total_item_discount"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Prices {
      var price: othermedia.retail.apollo.fragment.CartItem.Price? = null
      var price_including_tax: othermedia.retail.apollo.fragment.CartItem.Price_including_tax? = null
      var row_total: othermedia.retail.apollo.fragment.CartItem.Row_total? = null
      var row_total_including_tax: othermedia.retail.apollo.fragment.CartItem.Row_total_including_tax? = null
      var discounts: List<othermedia.retail.apollo.fragment.CartItem.Discount?>? = null
      var total_item_discount: othermedia.retail.apollo.fragment.CartItem.Total_item_discount? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = Price.obj(true).fromJson(reader, customScalarAdapters)
          1 -> price_including_tax = Price_including_tax.obj(true).fromJson(reader, customScalarAdapters)
          2 -> row_total = Row_total.obj(true).fromJson(reader, customScalarAdapters)
          3 -> row_total_including_tax = Row_total_including_tax.obj(true).fromJson(reader, customScalarAdapters)
          // A nullable list of nullable Discount entries. Discount does not rewind, so entries are
          // unbuffered.
          4 -> discounts = Discount.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> total_item_discount = Total_item_discount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // price, price_including_tax, row_total and row_total_including_tax are required and throw
      // NullPointerException when missing. discounts and total_item_discount may be null.
      return othermedia.retail.apollo.fragment.CartItem.Prices(
          price = price!!,
          price_including_tax = price_including_tax!!,
          row_total = row_total!!,
          row_total_including_tax = row_total_including_tax!!,
          discounts = discounts,
          total_item_discount = total_item_discount
      )
    }

    /**
     * Writes keys in RESPONSE_NAMES order, using the same wrapper chain for each field as
     * fromJson, so buffering and nullability match on both sides.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Prices
    ) {
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)

      writer.name("price_including_tax")
      Price_including_tax.obj(true).toJson(writer, customScalarAdapters, value.price_including_tax)

      writer.name("row_total")
      Row_total.obj(true).toJson(writer, customScalarAdapters, value.row_total)

      writer.name("row_total_including_tax")
      Row_total_including_tax.obj(true).toJson(writer, customScalarAdapters, value.row_total_including_tax)

      writer.name("discounts")
      Discount.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.discounts)

      writer.name("total_item_discount")
      Total_item_discount.obj(true).nullable().toJson(writer, customScalarAdapters, value.total_item_discount)
    }
  }

  /**
   * The product of the cart line. It reads __typename, rewinds, and reads the CartProduct fragment
   * from the same object; CartItem wraps it with obj(true) so the rewind has a buffered reader.
   */
  object Product : Adapter<othermedia.retail.apollo.fragment.CartItem.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItem.Product {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter must start from the first field of the object, not from where the
      // loop stopped.
      reader.rewind()
      val cartProduct = CartProductImpl_ResponseAdapter.CartProduct.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.CartItem.Product(
          __typename = __typename!!,
          cartProduct = cartProduct
      )
    }

    /**
     * Writes __typename and then CartProduct's fields into the same object, mirroring the two-pass
     * read above.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartItem.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CartProductImpl_ResponseAdapter.CartProduct.toJson(writer, customScalarAdapters,
          value.cartProduct)
    }
  }
}
