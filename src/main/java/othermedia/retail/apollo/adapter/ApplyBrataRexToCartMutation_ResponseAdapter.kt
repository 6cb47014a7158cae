/*
 * Converts the JSON response of ApplyBrataRexToCartMutation to and from its Kotlin classes. Data
 * reads the root object and passes the "applyBrataRexToCart" object to ApplyBrataRexToCart. That
 * adapter first picks out __typename, then rewinds so the ShoppingCart fragment adapter reads the
 * same object again. When writing, the fragment's fields go into the same JSON object as
 * __typename, so the output stays one flat object.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.ApplyBrataRexToCartMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

import zd.ListOfSingle

object ApplyBrataRexToCartMutation_ResponseAdapter {
  /**
   * Reads the mutation's root object. A missing "applyBrataRexToCart" key leaves the field null,
   * the same as an explicit JSON null.
   */
  object Data : Adapter<ApplyBrataRexToCartMutation.Data> {
    /**
     * selectName answers with an index into this list, so the when branches below must stay in the
     * same order as these keys.
     */
    val RESPONSE_NAMES: List<String> = ListOfSingle.of("applyBrataRexToCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyBrataRexToCartMutation.Data {
      var applyBrataRexToCart: ApplyBrataRexToCartMutation.ApplyBrataRexToCart? = null

      // selectName returns the index of the next listed key, skipping any other key with its
      // value. It returns -1 once the object has no keys left, and the else branch then ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers this object so ApplyBrataRexToCart can rewind it. Without
          // buffering, the rewind there has nothing to go back to.
          0 -> applyBrataRexToCart = ApplyBrataRexToCart.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ApplyBrataRexToCartMutation.Data(
        applyBrataRexToCart = applyBrataRexToCart
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyBrataRexToCartMutation.Data) {
      // The nullable wrapper writes JSON null for a null field; otherwise obj opens and closes the
      // nested object around ApplyBrataRexToCart.toJson.
      writer.name("applyBrataRexToCart")
      ApplyBrataRexToCart.obj(true).nullable().toJson(writer, customScalarAdapters, value.applyBrataRexToCart)
    }
  }

  object ApplyBrataRexToCart : Adapter<ApplyBrataRexToCartMutation.ApplyBrataRexToCart> {
    val RESPONSE_NAMES: List<String> = ListOfSingle.of("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyBrataRexToCartMutation.ApplyBrataRexToCart {
      var __typename: String? = null

      // Only __typename is taken here; the cart's own fields are skipped now and read after the
      // rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the first key of this object so ShoppingCart can read its fields, which the
      // loop above passed over.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader, customScalarAdapters)

      // The !! below throws if the response had no __typename key, or had it as null.
      return ApplyBrataRexToCartMutation.ApplyBrataRexToCart(
        __typename = __typename!!,
        shoppingCart = shoppingCart
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyBrataRexToCartMutation.ApplyBrataRexToCart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No object is opened here; the fragment writes its keys into the object the caller opened,
      // right after __typename.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters, value.shoppingCart)
    }
  }
}
