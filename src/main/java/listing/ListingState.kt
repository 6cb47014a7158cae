package listing

/** Paging state of a product listing: the last loaded page and what it was loaded for. */
class ListingState(var currentPage: Int) {
    var categoryId: String? = null
    var searchTerms: String? = null
    var pageSize: Int = 0
    var totalPages: Int = 0
    var filter: String? = null
}
