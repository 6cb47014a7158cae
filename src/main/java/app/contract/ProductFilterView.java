/*
 * Filter panel contract that applies, clears, selects and removes filters, sets the sort order and
 * loads option sets.
 */
package app.contract;

import othermedia.retail.apollo.type.ProductAttributeSortInput;

import zd.r0_2;

import pc.r_2;

public interface ProductFilterView {
    void applyFilters();

    void clearFilters();

    r0_2 getFilterState();

    Boolean isFilterActive();

    /**
     * Each of the five load calls returns r_2; three take a string and two take a Boolean.
     */
    r_2 loadAttributeOptions(String str);

    r_2 loadAvailability(Boolean bool);

    r_2 loadCategoryOptions(String str);

    r_2 loadPriceOptions(String str);

    r_2 loadStockOptions(Boolean bool);

    void removeFilter(String str);

    void resetFilters();

    void selectFilter(String str);

    /**
     * The sort order is passed as the typed ProductAttributeSortInput.
     */
    void setSortOrder(ProductAttributeSortInput productAttributeSortInput);

    void showFilterError();

    void showFilterSheet();
}
