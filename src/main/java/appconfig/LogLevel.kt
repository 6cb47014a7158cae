package appconfig

/** The Android log priorities LoggerConfig.log writes at. */
enum class LogLevel { Assert, Error, Warn, Info, Debug, Verbose }
