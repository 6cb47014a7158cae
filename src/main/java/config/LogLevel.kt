package config

/**
 * The push part's environment: Debug (development push, debug logging) or Production.
 */
enum class LogLevel { Debug, Production }
