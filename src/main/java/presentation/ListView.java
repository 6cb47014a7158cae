/*
 * List screen contract for loading, refreshing, filtering, sorting and selecting items, and for
 * switching between list, spinner, header and empty displays.
 */
package presentation;

public interface ListView {
    void loadItems();
    void refreshItems();
    void clearItems();
    void openItem();

    void filterItems(String query);
    void showHeader();

    void showEmpty();
    void sortItems();

    void showList();
    void showSpinner();

    void selectAll();
    void onFinish();

    void scrollToTop();
    void deselectAll();
}
