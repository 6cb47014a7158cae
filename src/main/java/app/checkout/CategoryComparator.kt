package app.checkout

import othermedia.retail.apollo.fragment.CategorySummary

/**
 * Orders categories by position. A missing position counts as Int.MAX_VALUE and sorts last, as
 * in the gallery comparators.
 */
class CategoryComparator : Comparator<CategorySummary> {
    override fun compare(first: CategorySummary, second: CategorySummary): Int =
        (first.position ?: Int.MAX_VALUE).compareTo(second.position ?: Int.MAX_VALUE)
}
