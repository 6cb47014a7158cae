// Stand-in for OkHttp's okhttp3.internal.connection.RealCall under its R8 name: the call that
// tf.p_2 (EventListener) hands to its connect callbacks. Only named as a type, so it is the real
// class under this name. RealCall is a Call (tf.e), which is how tf.p_2 gives both names.
package xf

typealias e = okhttp3.internal.connection.RealCall
