package app.contract;

import othermedia.retail.apollo.type.ProductAttributeSortInput;

import result.ResultWrapper;

import stream.FlowableWrapper;

/**
 * The load methods return streams and take either a string or a boxed Boolean. Select and remove
 * each take a single string.
 */
public interface ProductFilterView {
    void applyFilters();

    void clearFilters();

    ResultWrapper getFilterState();

    Boolean isFilterActive();

    FlowableWrapper loadAttributeOptions(String str);

    FlowableWrapper loadAvailability(Boolean bool);

    FlowableWrapper loadCategoryOptions(String str);

    FlowableWrapper loadPriceOptions(String str);

    FlowableWrapper loadStockOptions(Boolean bool);

    void removeFilter(String str);

    void resetFilters();

    void selectFilter(String str);

    void setSortOrder(ProductAttributeSortInput productAttributeSortInput);

    void showFilterError();

    void showFilterSheet();
}
