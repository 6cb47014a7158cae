// Stand-in for OkHttp's okhttp3.Protocol (an enum) under its R8 name. The app only names it as a
// type, so it is the real enum under this name.
package tf

typealias z_2 = okhttp3.Protocol
