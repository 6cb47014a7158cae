/*
 * Keeps the filter groups and their per-option selected flags for the current category, behind the
 * LocalStore contract. The companion functions convert an Apollo CategoryProductsQuery response
 * into FilterGroup lists and look up groups and options by attribute code. applySelections
 * replaces groups with a new response's allowed groups and carries the existing selections over,
 * so it should run after each reload. The overridden methods read and toggle selections on groups.
 * They either build display items for a whole list or build one group's option list.
 */
package app.filter

import app.contract.LocalStore
import app.filter.model.FilterGroup
import app.filter.model.FilterOption2
import app.retail.items.FilterAggregationItem
import app.retail.items.FilterOptionItem
import com.apollographql.apollo3.api.ApolloResponse
import othermedia.retail.apollo.CategoryProductsQuery
import othermedia.retail.apollo.fragment.Filter

class FilterStore: LocalStore{

    var groups = mutableListOf<FilterGroup>()

    companion object{

        // Keeps only groups whose attributeCode is listed in FilterConfig.allowedCodes.
        fun retainAllowed(source: List<FilterGroup>):MutableList<FilterGroup>{
            return source.filter { FilterConfig.allowedCodes.contains(it.attributeCode) }.toMutableList()
        }

        fun findOption(name:String?,value:String?,source:List<FilterGroup>):FilterOption2?{
            val group = source.firstOrNull{it.attributeCode == name}
            // Uses Kotlin's nullable equals, so a null value matches an option whose value is also
            // null.
            return group?.options?.firstOrNull{it?.value.equals(value)}
        }

        fun findOptions(name: String?,source:List<FilterGroup>):List<FilterOption2?>?{
            val group = source.firstOrNull{it.attributeCode == name}
            return group?.options
        }

        // Flattens every aggregation into one list, in response order. Each aggregation adds zero
        // groups or one group.
        fun toFilterGroups(response: ApolloResponse<CategoryProductsQuery.Data>): ArrayList<FilterGroup> {
            val data = response.data
            val results: List<CategoryProductsQuery.Aggregation?>? = data?.products?.aggregations
            val groups = ArrayList<FilterGroup>()
            if (results != null && results.isNotEmpty()) {
                for (result in results) {
                    groups.addAll(toFilterGroup(result?.filter))
                }
            }
            return groups
        }

        // Returns an empty list when the filter or its options are null. Otherwise it returns a
        // single group that keeps one FilterOption2 for each option, null entries included.
        fun toFilterGroup(filter: Filter?): ArrayList<FilterGroup> {
            val filtered: MutableList<FilterGroup> = ArrayList()
            val options = filter?.options
            if (filter != null && options != null) {
                val list = ArrayList<FilterOption2>()
                for (option: Filter.Option? in options) {
                    val filterOption = option?.filterOption
                    list.add(
                        FilterOption2(
                            filter.attribute_code,
                            filterOption?.count,
                            filterOption?.label,
                            filterOption?.value
                        )
                    )
                }

                filtered.add(
                    FilterGroup(
                        filter.attribute_code,
                        filter.count,
                        filter.label,
                        list,
                        filter.position
                    )
                )
            }
            // The cast holds because filtered is always created as an ArrayList above.
            return filtered as ArrayList<FilterGroup>
        }

    }

    /**
     * With no parent code, this yields one summary item per group. With a parent code, it yields
     * that group's options as option items.
     */
    override fun getStoredItems(parentCode: String?): ArrayList<Any> {
        val items = ArrayList<Any>()
        for(group in groups){

            if(parentCode.isNullOrEmpty()){
                val selected = group.options?.filter { it?.selected == true }?.mapNotNull { it?.label }?: listOf()
                // Duplicate labels are shown once, e.g. selected labels Red, Red, Blue give "Red,
                // Blue".
                val labels = selected.distinct().joinToString(", ")
                items.add(FilterAggregationItem(group.attributeCode,group.label,labels,0))
                continue
            }
            val parentGroup = groups.firstOrNull{it.attributeCode == parentCode}
            val options = parentGroup?.options

            if(options!=null){
                for(option in options){
                    items.add(FilterOptionItem(parentCode,option?.count,option?.label,option?.value,option?.selected,0))
                }
                // The parent group's options are listed once. If they are null, the loop keeps
                // going but adds nothing.
                break
            }

        }
        return items
    }

    /**
     * Unselects every option of the named group.
     */
    override fun removeStoredItem(droppedCode: String?) {
        if(droppedCode == null) return
        findOptions(droppedCode,groups)?.forEach {
            it?.selected = false
        }
    }

    fun getSelectedGroups(): List<FilterGroup> {
        val selected = mutableListOf<FilterGroup>()
        for(group in groups){
            if(group.options?.any { it?.selected==true } == true)
                selected.add(group)
        }
        return selected.toMutableList()
    }

    override fun getStoredValue(parentCode: String?): String? {
        return groups.firstOrNull { it.attributeCode == parentCode }?.label
    }

    /**
     * Toggles one option: an option with a null flag becomes selected, and an unknown code or
     * value changes nothing.
     */
    override fun storeValue(parentCode: String?, value: String?) {
        if(parentCode == null || value == null) return
        val isSelected = findOption(parentCode,value,groups)?.selected?:false
        findOption(parentCode,value,groups)?.selected = !isSelected
    }

    // Copies the current selections onto the matching options of the new source, then keeps only allowed groups.
    fun applySelections(source:ArrayList<FilterGroup>){

        val allowed = retainAllowed(source)

        if(allowed.isNotEmpty()){
            val selectedGroups = getSelectedGroups()
            for(group in selectedGroups){
                val code = group.attributeCode
                val selectedOptions = group.options?.filter { it?.selected == true }?: listOf()
                if(selectedOptions.isNotEmpty()){
                    for(option in selectedOptions){
                        val value = option?.value
                        // A selection is copied only when the matching option in the new source
                        // has a non-null selected flag.
                        if(findOption(code,value,allowed)?.selected!=null){
                            findOption(code,value,allowed)?.selected = option?.selected
                        }
                    }
                }
            }
        }

        groups = retainAllowed(allowed)
    }

    /**
     * Marks every option of the named group as selected.
     */
    override fun clearStoredValue(parentCode: String?) {
        if(parentCode==null) return
        findOptions(parentCode,groups)?.forEach {
            it?.selected = true
        }
    }

    /**
     * True only if the group has at least one option selected.
     */
    override fun hasStoredValue(parentCode: String?): Boolean {
        return getSelectedGroups().any { it.attributeCode == parentCode }
    }
}
