// Stand-in for RxJava 2's io.reactivex.functions.BiPredicate under the placeholder name the app
// imports (test(first, second), as distinctUntilChanged(BiPredicate) calls it).
package app.predicates

typealias PairPredicate = io.reactivex.functions.BiPredicate<Any, Any>
