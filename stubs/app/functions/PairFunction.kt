// Stand-in for Kotlin's kotlin.jvm.functions.Function2 under the placeholder name the app imports
// (two arguments, one result; the app's callers read the result as a Boolean).
package app.functions

typealias PairFunction = (Any, Any) -> Any
