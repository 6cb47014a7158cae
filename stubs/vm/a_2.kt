// Stand-in for Retrofit's annotation retrofit2.http.Body under its R8 name. It is the real
// annotation under this name, so Retrofit reads it as its own.
package vm

typealias a_2 = retrofit2.http.Body
