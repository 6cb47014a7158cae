// Stand-in for kotlinx.coroutines' CompletedExceptionally (internal there) under the name R8 gave
// it: a failed result with its cause.
package coroutines

class ResultFailure(val handled: Boolean, val cause: Throwable)
