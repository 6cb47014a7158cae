/*
 * Search display contract; its suggestions use the FilterOption2 list type shared with the grid
 * and cart views.
 */
package app.contract;

import java.util.List;

import app.retail.base.FilterOption2;

public interface SearchView2 {
    void hideSearch();

    void clearSearch();

    void showSearch();

    void showSearchHint(String str);

    void showSearchSuggestions(List<FilterOption2> list);
}
