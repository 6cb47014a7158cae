/*
 * Adapts a two-argument Boolean function to ic.b_2: c passes both arguments through and returns
 * the function's answer.
 */
package app.cache

class FunctionPredicateWrapper<T1, T2>(kind: Int, function: Function2<T1, T2, Boolean>) :
	ic.b_2<T1, T2> {

	val kind = kind
	val function = function

	override fun c(first: T1, second: T2): Boolean {
		return when (kind) {
			0 -> function.invoke(first, second)
			else -> function.invoke(first, second)
		}
	}
}
