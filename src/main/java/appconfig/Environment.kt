package appconfig

/** The environment the tracker reports; logging is switched off in PRODUCTION. */
enum class Environment { PRODUCTION, DEVELOPMENT }
