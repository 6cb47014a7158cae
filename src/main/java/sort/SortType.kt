package sort

/** The shop's product sort choices offered in the sort popup. */
enum class SortType {
    RELEVANCE,
    LOWESTPRICE,
    HIGHESTPRICE,
}
