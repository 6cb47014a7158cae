package errors

/** Thrown by AppEnvironment for an environment mode it has no url for. */
class UnknownModeException : RuntimeException()
