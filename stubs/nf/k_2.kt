// Stand-in for kotlinx.serialization's kotlinx.serialization.descriptors.SerialKind under its R8
// name: field a_2 is SerialKind.CONTEXTUAL.
package nf

import kotlinx.serialization.descriptors.SerialKind

object k_2 {
    @JvmField
    val a_2: SerialKind = SerialKind.CONTEXTUAL
}
