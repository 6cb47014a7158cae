package app.base

/** The state of one run of the application, created by BaseApplication.onCreate. */
class SessionState
