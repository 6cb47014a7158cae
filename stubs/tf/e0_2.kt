// Stand-in for OkHttp's okhttp3.RequestBody under its R8 name (the type of tf.a0_2.d,
// Request.body). The app only names it as a type, so it is the real class under this name.
package tf

typealias e0_2 = okhttp3.RequestBody
