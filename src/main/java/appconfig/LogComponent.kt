package appconfig

/** The log groups LoggerConfig.setLoggingFor switches: all of them, or the standard logs. */
enum class LogComponent { All, Standard }
