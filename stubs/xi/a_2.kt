// Stand-in for org.json.JSONArray (Android's org.json) under its R8 name. Only Kotlin code names it and
// the library throws and returns the real class, so it is that class: a type alias.
package xi

typealias a_2 = org.json.JSONArray
