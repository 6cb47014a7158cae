package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.SetCartShippingMethodMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCartShippingMethodMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.SetCartShippingMethodMutationSelections

/**
 * Set cart shipping method
 */
data class SetCartShippingMethodMutation(
  val cartID: String,
  val carrierCode: String,
  val methodCode: String
) : Mutation<SetCartShippingMethodMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is named data and typed as the Mutation root so the selection tree lines up with the
   * top level of the response. Its selections must list the same fields as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  ).selections(SetCartShippingMethodMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes cartID, carrierCode and methodCode under those exact keys. All three are declared
    // String! in the document, so every one must be sent, which is why the Kotlin properties are
    // non-null.
    SetCartShippingMethodMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Reads the response's data object into Data. The adapter expects exactly the fields in the
   * document, so a field change must be made in the document, the selections, the adapter and
   * these classes together.
   */
  override fun adapter(): Adapter<Data> = SetCartShippingMethodMutation_ResponseAdapter.Data.obj()

  /**
   * setShippingMethodsOnCart is nullable because the server may return null for it, for example
   * when it reports an error for that field. Callers must check it before reaching the cart.
   */
  data class Data(
    val setShippingMethodsOnCart: SetShippingMethodsOnCart?
  ) : Mutation.Data

  data class SetShippingMethodsOnCart(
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
   * shipping_methods in the document is a list literal holding a single entry built from
   * carrierCode and methodCode, so each request sets exactly one method. Every spread fragment
   * follows the operation, because GraphQL rejects undefined or unused fragments. The dollar signs
   * are escaped so Kotlin does not treat the variables as string templates.
   */
  companion object {
    /**
     * Identifies this exact operation text when the request is sent by id instead of by document.
     * It is paired with OPERATION_DOCUMENT, so neither should change alone.
     */
    const val OPERATION_ID: String =
        "ef4ba7974759ed2ca6647a45b60726661a8c0b5195e8be6dbbd59b61b26cb489"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation SetCartShippingMethodMutation($cartID: String!, $carrierCode: String!,
     * $methodCode: String!) {
     *   setShippingMethodsOnCart(
     *     input: {cart_id: $cartID, shipping_methods: [{carrier_code: $carrierCode, method_code:
     * $methodCode} ]}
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
      get() = "mutation SetCartShippingMethodMutation(\$cartID: String!, \$carrierCode: String!, \$methodCode: String!) { setShippingMethodsOnCart(input: { cart_id: \$cartID shipping_methods: [{ carrier_code: \$carrierCode method_code: \$methodCode } ] } ) { cart { __typename ...ShoppingCart } } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

    /**
     * Must equal the name after the mutation keyword in the document. A server that picks the
     * operation by name rejects a mismatch.
     */
    const val OPERATION_NAME: String = "SetCartShippingMethodMutation"
  }
}
