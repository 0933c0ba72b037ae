package app.metrics

/** Holds a lazily computed size; ValueSupplier kind 6 derives one and a half times it. */
class SizeHolder(val sizeLazy: Lazy<*>)
