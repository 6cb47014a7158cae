// Stand-in for OkHttp's okhttp3.Call under its R8 name. The app only names it as a type (the call
// given to EventListener.callFailed), so it is the real interface under this name.
package tf

typealias e = okhttp3.Call
