/*
 * Holds a single compile-time integer constant, mode, set to zero.
 */
package app.constants

internal object ConstantHolder {
    const val mode = 0
}
