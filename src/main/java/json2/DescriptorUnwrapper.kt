package json2

import af.b_2
import kotlin.jvm.internal.h_2

/**
 * Resolves contextual descriptors through [module] and inline descriptors to their first element, recursively
 */
fun nf.e.unwrapDescriptor(module: b_2): nf.e = when {
    // A null at any lookup step keeps this descriptor. Recursion continues until a descriptor is
    // neither of kind a_2 nor inline.
    kind == nf.k_2.a_2 ->
        h_2.r(this)
            ?.let { module.J(it, emptyList()) }
            ?.descriptor
            ?.unwrapDescriptor(module)
            ?: this
    isInline -> getElementDescriptor(0).unwrapDescriptor(module)
    else -> this
}
