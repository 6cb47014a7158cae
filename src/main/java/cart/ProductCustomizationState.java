/*
 * Works out which customization options of a product to display and which of their values appear
 * selected. The dependents map records selections by option id and is kept current through
 * addDependent and removeDependent. getOptionsToShow reads that map together with the dependencies
 * list and sorts the options by sort order. It then hides options whose parents lack a selected
 * value and sets each shown value's selected flag from the map. With no dependencies list set,
 * every option that has an id is shown.
 */
package cart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import collect.CollectionUtils;
import collect.EmptyList;
import collect.SizeUtils;
import collect.SortUtils;
import core.Unit;
import retail.customization.RetailProductCustomizationOption;
import retail.customization.RetailProductCustomizationOptionValue;
import othermedia.retail.apollo.ProductCustomizationOptionDependenciesQuery;
import othermedia.retail.apollo.ProductCustomizationOptionRulesQuery;
import othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency;
import othermedia.retail.apollo.fragment.ProductDetails;
import othermedia.retail.apollo.type.CurrencyEnum;

public final class ProductCustomizationState {
    /**
     * Maps an option id to the ids of its selected values, which getOptionsToShow compares with
     * each value's option_type_id. A key is dropped once its list empties.
     */
    public final HashMap<Integer, List<Integer>> dependents = new HashMap<Integer, List<Integer>>();
    public final ArrayList<RetailProductCustomizationOption> options = new ArrayList<RetailProductCustomizationOption>();
    public List<ProductCustomizationOptionDependenciesQuery.Dependency> dependencies;
    public ProductDetails productDetails;
    public List<ProductCustomizationOptionRulesQuery.GetFensatroOptionRule> optionRules;
    public CurrencyEnum currency;

    /**
     * Returns every id reachable from i through the child lists in the second map, memoising each
     * finished set in the first map so that a repeated id is walked once. Example: children
     * {1:[2], 2:[3]} gives {2,3} for 1, caching {3} for 2 and an empty set for 3 along the way.
     */
    public static final Set collectDescendants(LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, int i) {
        Set set = (Set)linkedHashMap.get(i);
        if(set!=null) return set;

        LinkedHashSet linkedHashSet = new LinkedHashSet();
        List list = (List)linkedHashMap2.get(i);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }

        // Adds the child before its own descendants, so the LinkedHashSet keeps a depth-first
        // order.
        for (Object next : list) {
            int intValue = ((Number) next).intValue();
            linkedHashSet.add(intValue);
            linkedHashSet.addAll(collectDescendants(linkedHashMap, linkedHashMap2, intValue));
        }
        linkedHashMap.put(i, linkedHashSet);
        return linkedHashSet;
    }

    /**
     * Reports whether i appears in any list of the map, whatever the key, by first concatenating
     * all value lists. getOptionsToShow uses this to tell whether a value id is selected under any
     * option.
     */
    public static boolean containsOptionId(HashMap hashMap, int i) {
        ArrayList arrayList = new ArrayList();
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.addAll((List) entry.getValue());
        }

        return arrayList.contains(i);
    }

    /**
     * Appends i2 to the list under i, creating an empty ArrayList for a new key. Duplicates are
     * not filtered, so adding the same pair twice stores i2 twice.
     */
    public final void addDependent(int i, int i2) {
        if (this.dependents.containsKey(i)) {
            List<Integer> list = this.dependents.get(i);
            if (list == null) {
                return;
            }
            list.add(i2);
            return;
        }
        this.dependents.put(i, new ArrayList<Integer>());
        List<Integer> list2 = this.dependents.get(i);
        if (list2 == null) {
            return;
        }
        list2.add(i2);
    }

    public final ArrayList getOptionsToShow() {
        ArrayList optionsToShow = new ArrayList();
        // When no selections are recorded at all, every value is first reset to unselected,
        // including values of options that end up hidden.
        if (this.dependents.isEmpty()) {
            for (RetailProductCustomizationOption option : options) {
                if (option.getProductCustomizationOptionValues() != null) {
                    Iterator<RetailProductCustomizationOptionValue> it = option.getProductCustomizationOptionValues().iterator();
                    while (it.hasNext()) {
                        RetailProductCustomizationOptionValue setValue = it.next();
                        setValue.setSelected(false);
                    }
                }
            }
        }

        // Sorts the options field in place, so its new order persists after the call.
        if (this.options.size() > 1) {
            SortUtils.sortWith(this.options, new OptionSortComparator());
        }

        for (RetailProductCustomizationOption option : this.options) {
            if (option.getOption_id() != null) {
                int optionId = option.getOption_id();
                // An option stays visible unless a dependency names it and one of that
                // dependency's parents has no selected value. Options without an id are skipped
                // entirely.
                boolean show = true;
                List<ProductCustomizationOptionDependenciesQuery.Dependency> dependencyList = this.dependencies;
                if (dependencyList != null) {
                    // first dependency declared for this option
                    ProductCustomizationOptionDependenciesQuery.Dependency match = null;
                    // Only the first dependency whose option_id equals this option's id is used,
                    // and null entries or null fragments are passed over.
                    for (ProductCustomizationOptionDependenciesQuery.Dependency dependency : dependencyList) {
                        ProductCustomizationOptionDependency fragment;
                        Integer dependencyOptionId;
                        if (dependency != null
                                && (fragment = dependency.getProductCustomizationOptionDependency()) != null
                                && (dependencyOptionId = fragment.getOption_id()) != null
                                && dependencyOptionId.equals(optionId)) {
                            match = dependency;
                            break;
                        }
                    }
                    ProductCustomizationOptionDependency matchFragment;
                    List<ProductCustomizationOptionDependency.Parent> parents = null;
                    if (match != null && (matchFragment = match.getProductCustomizationOptionDependency()) != null) {
                        parents = matchFragment.getParents();
                    }
                    // Null parents or an empty parents list leave show true.
                    if (parents != null) {
                        // the option is shown only when every parent has one of its values selected
                        for (ProductCustomizationOptionDependency.Parent parent : parents) {
                            ArrayList parentMatches = new ArrayList();
                            // A null parent or a null value list yields no matches, which hides
                            // the option. Example: with dependents {5:[11]}, a parent with values
                            // [11, 12] gives [true, false], so this parent is satisfied.
                            if ((parent != null ? parent.getValues() : null) != null) {
                                for (Integer value : parent.getValues()) {
                                    if (value != null) {
                                        parentMatches.add(containsOptionId(this.dependents, value.intValue()));
                                    }
                                }
                            }
                            boolean contains = parentMatches.contains(Boolean.TRUE);
                            show = show && contains;
                        }
                    }
                }

                if (show) {
                    Integer num = option.getOption_id();
                    boolean containsKey = this.dependents.containsKey(num);
                    List<RetailProductCustomizationOptionValue> valuesList = option.getProductCustomizationOptionValues();
                    // Each value of a shown option is flagged from that option's own entry in
                    // dependents. For example, entry [11] marks the value with option_type_id 11
                    // and clears the rest, while an option with no entry has all its values
                    // cleared.
                    if (containsKey) {
                        List<Integer> selectedIds = this.dependents.get(num);
                        if (valuesList != null) {
                            ArrayList mapped = new ArrayList(SizeUtils.sizeOrDefault(valuesList, 10));
                            for (RetailProductCustomizationOptionValue value : valuesList) {
                                value.setSelected(selectedIds != null && CollectionUtils.contains(selectedIds, value.getOption_type_id()));
                                mapped.add(Unit.INSTANCE);
                            }
                        }
                    } else if (valuesList != null) {
                        for(RetailProductCustomizationOptionValue value:valuesList){
                            value.setSelected(false);
                        }
                    }

                    optionsToShow.add(option);
                }
            }
        }

        androidx.collection.b_2.f("getProductCustomizationOptionsToShow size:", optionsToShow.size(), "aaa");
        return optionsToShow;
    }

    /**
     * Removes the value i2 from the list under i and drops the key when the list becomes empty, so
     * an empty dependents map means no selections remain. Missing keys or values are ignored.
     */
    public final void removeDependent(int i, int i2) {
        if (this.dependents.containsKey(i)) {
            List<Integer> list = this.dependents.get(i);
            if (list != null) {
                // Integer.valueOf makes this call remove(Object), which deletes the value i2
                // rather than the element at index i2.
                list.remove(Integer.valueOf(i2));
            }
            List<Integer> list2 = this.dependents.get(i);
            if (list2 != null) {
                if (list2.isEmpty()) {
                    this.dependents.remove(i);
                }
            }
        }
    }
}
