package app.metrics

/** Holds a lazily computed spacing; ValueSupplier kind 8 derives twice it. */
class SpacingHolder(val spacingLazy: Lazy<*>)
