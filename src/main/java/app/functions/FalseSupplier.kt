/*
 * Zero-argument function that always returns false, usable as a constant supplier.
 */
package app.functions

internal object FalseSupplier : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
