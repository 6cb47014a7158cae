/*
 * Converts the JSON data of CategoryQuery into Kotlin result objects and back again. Data reads
 * the categoryList array and hands each element to CategoryList. CategoryList takes __typename,
 * then rewinds so the Category fragment adapter can read the same object again. That rewind needs
 * a buffered element reader, which is why Data wraps CategoryList with obj(true).
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.CategoryQuery
import othermedia.retail.apollo.fragment.CategoryImpl_ResponseAdapter

object CategoryQuery_ResponseAdapter {
  object CategoryList: com.apollographql.apollo3.api.Adapter<CategoryQuery.CategoryList> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryQuery.CategoryList {
      var __typename: String? = null
      while (true) {
        // Only __typename is picked out here. The loop ends once selectName gives no index from
        // RESPONSE_NAMES, and the remaining fields are left for the fragment pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the current object so the fragment adapter sees every field,
      // including those already passed over. This works on the buffered reader set up by
      // obj(true).
      reader.rewind()
      val category = CategoryImpl_ResponseAdapter.Category.fromJson(reader, customScalarAdapters)
      // If __typename is missing, the !! throws a NullPointerException instead of building a
      // partial object.
      return CategoryQuery.CategoryList(
        __typename = __typename!!,
        category = category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryQuery.CategoryList
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename. The
      // enclosing obj wrapper opens and closes that object.
      CategoryImpl_ResponseAdapter.Category.toJson(writer, customScalarAdapters, value.category)
    }
  }

  object Data: com.apollographql.apollo3.api.Adapter<CategoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "categoryList"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryQuery.Data {
      var categoryList: List<CategoryQuery.CategoryList?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading from the inside out: each element is a buffered object or null, the elements
          // form an array, and the array itself may be null. So [ {..}, null ] gives a two-item
          // list whose second entry is null, and a JSON null gives a null list.
          0 ->
            categoryList =
                CategoryList.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.Data(
        categoryList = categoryList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryQuery.Data
    ) {
      writer.name("categoryList")
      CategoryList.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.categoryList)
    }
  }
}
