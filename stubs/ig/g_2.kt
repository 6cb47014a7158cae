// Stand-in for Okio's okio.Buffer (final) under its R8 name. Its only user (app/net/
// AuthInterceptor.kt, the inlined Response.peekBody) passes it to BufferedSource.read, so it is
// the real class under this name; its R8 field b (size) is mended to size at the call sites.
package ig

typealias g_2 = okio.Buffer
