// Stand-in for kotlinx.serialization's kotlinx.serialization.descriptors.SerialDescriptor under its
// R8 name. Only Kotlin code names it, and the values it takes come from the real library (a
// serializer's descriptor), so it is that very interface: a type alias. Calls of its R8 member
// g(i) are mended to getElementDescriptor(i).
package nf

typealias e = kotlinx.serialization.descriptors.SerialDescriptor
