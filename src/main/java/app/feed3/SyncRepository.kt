package app.feed3

/** The sign-in configuration whose metaconfiguration feed (feedSource) is refreshed. */
typealias SyncRepository = app.auth.AuthTokenProvider
