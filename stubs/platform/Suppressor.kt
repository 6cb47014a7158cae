// Stand-in for Kotlin's kotlin.internal.PlatformImplementations (internal there) under the name R8
// gave it: addSuppressed hands on to Throwable.addSuppressed, as its JDK 7 implementation does.
package platform

class Suppressor {
    fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

    companion object {
        @JvmField
        val instance = Suppressor()
    }
}
