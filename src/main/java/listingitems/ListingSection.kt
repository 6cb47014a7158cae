package listingitems

/** A section of a list; a tap on an [Entry] hands on its [value]. */
class ListingSection(val entries: List<Entry>) {
    class Entry(val value: Any?)
}
