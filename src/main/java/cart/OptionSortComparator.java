/*
 * Orders customization options by sort_order using compareValues. Both arguments must be
 * RetailProductCustomizationOption, or the casts throw ClassCastException.
 */
package cart;

import java.util.Comparator;

import retail.customization.RetailProductCustomizationOption;
import ordering.ValueComparisons;

public final class OptionSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ValueComparisons.compareValues(((RetailProductCustomizationOption) o1).getSort_order(), ((RetailProductCustomizationOption) o2).getSort_order());
    }
}
