// Stand-in for Retrofit's retrofit2.Call under its R8 name. The app only names it as a type (API
// return types, callback parameters), so it is the real interface under this name and Retrofit's
// own call adapter serves the APIs that return it.
package tm

typealias b_2<T> = retrofit2.Call<T>
