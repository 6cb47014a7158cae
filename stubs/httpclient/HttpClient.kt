// Thin stand-in for the R8 names of OkHttp's call types that PlaybackUrlCallback uses (OkHttp is
// on the build): httpclient.Call = okhttp3.Call, Callback = okhttp3.Callback, FeedEvent =
// okhttp3.Response.
package httpclient

typealias Call = okhttp3.Call
typealias Callback = okhttp3.Callback
typealias FeedEvent = okhttp3.Response
