package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.CreateCartMutation_ResponseAdapter
import othermedia.retail.apollo.selections.CreateCartMutationSelections

// @generated
class CreateCartMutation : Mutation<CreateCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  )
      .selections(CreateCartMutationSelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = CreateCartMutation_ResponseAdapter.Data.obj()

  data class Data(
    val createEmptyCart: String?
  ) : Mutation.Data

  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  companion object {
    const val OPERATION_ID: String = "3c157a5bdd359c2acd7fc8d16ada537abdd665be386fc8d15188b043f0f90d44"

    const val OPERATION_NAME: String = "CreateCart"

    val OPERATION_DOCUMENT: String
      get() = "mutation CreateCart { createEmptyCart }"
  }
}
