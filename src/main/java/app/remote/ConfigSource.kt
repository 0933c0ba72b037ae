package app.remote

/**
 * A source of the app's remote config.
 */
interface ConfigSource
