package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.SetCartShippingAsBillingAddressMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCartShippingAsBillingAddressMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.SetCartShippingAsBillingAddressMutationSelections

/**
 * Sets the cart's billing address to match its shipping address. Only cartID is a variable.
 * same_as_shipping is fixed to true inside the document, so no address fields are sent from the
 * client and none can be changed per call.
 */
data class SetCartShippingAsBillingAddressMutation(
  val cartID: String
) : Mutation<SetCartShippingAsBillingAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is named data and typed as the Mutation root so the selection tree lines up with the
   * top level of the response. Its selections must list the same fields as the document, or
   * reading from the normalized cache will not match what the server returned.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  ).selections(SetCartShippingAsBillingAddressMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes cartID under the key cartID. That key must match the $cartID variable declared in the
    // document. A mismatch leaves the non-null String! parameter unset, and the server rejects the
    // request.
    SetCartShippingAsBillingAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Reads the response's data object into Data. The adapter expects exactly the fields in the
   * document, so adding or removing a field means changing the document, the selections, the
   * adapter and these classes together.
   */
  override fun adapter(): Adapter<Data> = SetCartShippingAsBillingAddressMutation_ResponseAdapter.Data.obj()

  /**
   * setBillingAddressOnCart is nullable because the server may return null for it, for example
   * when it reports an error for that field. Callers must check it before reaching the cart.
   */
  data class Data(
    val setBillingAddressOnCart: SetBillingAddressOnCart?
  ) : Mutation.Data

  data class SetBillingAddressOnCart(
    val cart: Cart
  )

  /**
   * __typename is requested next to the ShoppingCart spread. The fragment targets Cart, the same
   * type as this field, so it always applies and shoppingCart is never null here.
   */
  data class Cart(
    val __typename: String,
    val shoppingCart: ShoppingCart
  )

  /**
   * Every fragment reached through a spread, directly or through another fragment, follows the
   * operation in OPERATION_DOCUMENT. GraphQL rejects a document that spreads an undefined fragment
   * or defines one it never uses. The dollar signs are escaped so Kotlin does not read $cartID as
   * a string template.
   */
  companion object {
    /**
     * Identifies this exact operation text when the request is sent by id instead of by document.
     * It is paired with OPERATION_DOCUMENT, so changing one without the other leaves client and
     * server describing different operations.
     */
    const val OPERATION_ID: String =
        "3d4596bad6ce21882be688615593a571fce2c0e1674f9fa95928bacb740e253c"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation SetCartShippingAsBillingAddressMutation($cartID: String!) {
     *   setBillingAddressOnCart(
     *     input: {cart_id: $cartID, billing_address: {same_as_shipping: true}  }
     *   ) {
     *     cart {
     *       __typename
     *       ...ShoppingCart
     *     }
     *   }
     * }
     * fragment Address on CartAddressInterface {
     *   firstname
     *   lastname
     *   company
     *   street
     *   city
     *   region {
     *     region_id
     *     code
     *     label
     *   }
     *   country {
     *     code
     *     label
     *   }
     *   postcode
     *   telephone
     * }
     * fragment PriceMoney on Money {
     *   currency
     *   value
     * }
     * fragment GalleryImage on MediaGalleryInterface {
     *   disabled
     *   label
     *   position
     *   url
     * }
     * fragment ImageSwatch on ImageSwatchData {
     *   thumbnail
     * }
     * fragment Swatch on SwatchDataInterface {
     *   __typename
     *   value
     *   ...ImageSwatch
     * }
     * fragment CartProduct on ProductInterface {
     *   __typename
     *   uid
     *   sku
     *   name
     *   stock_status
     *   thumbnail {
     *     __typename
     *     ...GalleryImage
     *   }
     *   ... on ConfigurableProduct {
     *     configurable_options {
     *       position
     *       uid
     *       values {
     *         uid
     *         default_label
     *         label
     *         use_default_value
     *         swatch_data {
     *           __typename
     *           ...Swatch
     *         }
     *       }
     *     }
     *   }
     * }
     * fragment CartItemCustomizableOption on SelectedCustomizableOption {
     *   customizable_option_uid
     *   id
     *   label
     *   sort_order
     *   values {
     *     customizable_option_value_uid
     *     id
     *     label
     *     value
     *   }
     * }
     * fragment CartItem on CartItemInterface {
     *   __typename
     *   uid
     *   product {
     *     __typename
     *     ...CartProduct
     *   }
     *   errors {
     *     code
     *     message
     *   }
     *   prices {
     *     price {
     *       __typename
     *       ...PriceMoney
     *     }
     *     price_including_tax {
     *       __typename
     *       ...PriceMoney
     *     }
     *     row_total {
     *       __typename
     *       ...PriceMoney
     *     }
     *     row_total_including_tax {
     *       __typename
     *       ...PriceMoney
     *     }
     *     discounts {
     *       amount {
     *         __typename
     *         ...PriceMoney
     *       }
     *       label
     *     }
     *     total_item_discount {
     *       __typename
     *       ...PriceMoney
     *     }
     *   }
     *   quantity
     *   ... on ConfigurableCartItem {
     *     customizable_options {
     *       __typename
     *       ...CartItemCustomizableOption
     *     }
     *     configurable_options {
     *       configurable_product_option_uid
     *       configurable_product_option_value_uid
     *     }
     *     configured_variant {
     *       __typename
     *       ...CartProduct
     *     }
     *   }
     *   ... on SimpleCartItem {
     *     customizable_options {
     *       __typename
     *       ...CartItemCustomizableOption
     *     }
     *   }
     * }
     * fragment ShoppingCart on Cart {
     *   id
     *   applied_coupons {
     *     code
     *   }
     *   available_payment_methods {
     *     code
     *     title
     *   }
     *   billing_address {
     *     __typename
     *     ...Address
     *   }
     *   shipping_addresses {
     *     __typename
     *     ...Address
     *     pickup_location_code
     *     selected_shipping_method {
     *       amount {
     *         __typename
     *         ...PriceMoney
     *       }
     *       carrier_code
     *       carrier_title
     *       method_code
     *       method_title
     *     }
     *     available_shipping_methods {
     *       amount {
     *         __typename
     *         ...PriceMoney
     *       }
     *       available
     *       carrier_code
     *       carrier_title
     *       error_message
     *       method_code
     *       method_title
     *       price_excl_tax {
     *         __typename
     *         ...PriceMoney
     *       }
     *       price_incl_tax {
     *         __typename
     *         ...PriceMoney
     *       }
     *     }
     *   }
     *   email
     *   items {
     *     __typename
     *     ...CartItem
     *   }
     *   total_quantity
     *   prices {
     *     subtotal_including_tax {
     *       __typename
     *       ...PriceMoney
     *     }
     *     grand_total {
     *       __typename
     *       ...PriceMoney
     *     }
     *     applied_taxes {
     *       amount {
     *         __typename
     *         ...PriceMoney
     *       }
     *       label
     *     }
     *     discounts {
     *       amount {
     *         __typename
     *         ...PriceMoney
     *       }
     *       label
     *     }
     *     bratarex {
     *       amount {
     *         __typename
     *         ...PriceMoney
     *       }
     *       label
     *     }
     *   }
     *   bratarex_available
     *   selected_payment_method {
     *     code
     *     title
     *     purchase_order_number
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetCartShippingAsBillingAddressMutation(\$cartID: String!) { setBillingAddressOnCart(input: { cart_id: \$cartID billing_address: { same_as_shipping: true }  } ) { cart { __typename ...ShoppingCart } } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

    /**
     * Must equal the name after the mutation keyword in the document. A server that picks the
     * operation by name rejects a mismatch.
     */
    const val OPERATION_NAME: String = "SetCartShippingAsBillingAddressMutation"
  }
}
