// Stand-in for OkHttp's okhttp3.HttpUrl under its R8 name (the type of tf.a0_2.a, Request.url).
// The app only names it as a type, so it is the real class under this name.
package tf

typealias u_2 = okhttp3.HttpUrl
