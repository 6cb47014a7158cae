package model

/** A loaded shop list: the category uid and title and its rows. */
data class ApiResponse(val uid: String, val title: String, val items: List<Any?>)
