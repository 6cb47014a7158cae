// Stand-in for Retrofit's annotation retrofit2.http.Url under its R8 name. It is the real
// annotation under this name, so Retrofit reads it as its own.
package vm

typealias y_2 = retrofit2.http.Url
