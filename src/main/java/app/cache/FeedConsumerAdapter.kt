package app.cache

import functions.ConsumerCallback

/**
 * A repository's feed or error callback as RxJava's Consumer; [kind] named the merged lambda, and
 * every kind hands the value to [function].
 */
class FeedConsumerAdapter<T>(val function: Function1<T, Unit>, val kind: Int) : ConsumerCallback<T> {

	override fun accept(value: T) {
		function.invoke(value)
	}
}
