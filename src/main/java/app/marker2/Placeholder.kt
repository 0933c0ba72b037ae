/*
 * Declares an empty internal class with no members or behavior.
 */
package app.marker2

internal class Placeholder
