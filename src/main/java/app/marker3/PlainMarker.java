/*
 * Declares no members, so implementing it only adds a testable type.
 */
package app.marker3;

public interface PlainMarker {
}
