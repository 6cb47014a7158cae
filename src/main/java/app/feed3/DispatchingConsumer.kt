package app.feed3

/** A selector and a one-argument function handed each value: androidx.paging.b_2 (its kinds 20 and 22). */
typealias DispatchingConsumer = androidx.paging.b_2

typealias DispatchingErrorConsumer = androidx.paging.b_2
