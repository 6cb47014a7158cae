/*
 * Product grid contract that fills the grid from FilterOption2 lists and switches loading, error,
 * pagination and the filter badge.
 */
package app.contract;

import java.util.List;

import app.retail.base.FilterOption2;

public interface ProductGridView {
    void appendProducts(List<FilterOption2> list);

    void clearGrid();

    /**
     * Empty default, as are refreshGrid, scrollToTop, showGridError and showPagination;
     * hideGridError has no default, so every implementer must supply it.
     */
    default void hideFilterBadge() {
    }

    void hideGridError();

    void hideGridLoading();

    void hidePagination();

    default void refreshGrid() {
    }

    void replaceProducts(List<FilterOption2> list);

    default void scrollToTop() {
    }

    void showBrands(List<FilterOption2> list);

    void showCategoryTitle(String str);

    void showEmptyGrid();

    void showFilterBadge();

    default void showGridError() {
    }

    void showGridLoading();

    default void showPagination() {
    }

    void showRecommendations(List<FilterOption2> list);

    /**
     * Takes two strings; ProductListView.showSortOption has the same shape.
     */
    void showSortLabel(String str, String str2);
}
