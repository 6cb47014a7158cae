package api

/**
 * A typed answer of the club API; androidx.paging.e only casts results to it (selector 12).
 */
class ApiResponse<T>
