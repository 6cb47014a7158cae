// Stand-in for org.json.JSONObject (Android's org.json) under its R8 name. Only Kotlin code names it and
// the library throws and returns the real class, so it is that class: a type alias.
package xi

typealias c = org.json.JSONObject
