// Stand-in for OkHttp's okhttp3.MediaType under its R8 name (what tf.g0_2.e(), contentType,
// returns). The app only names it as a type, so it is the real class under this name.
package tf

typealias w_2 = okhttp3.MediaType
