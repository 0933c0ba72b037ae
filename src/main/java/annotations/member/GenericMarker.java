/*
 * Empty generic interface with a single type parameter and no methods, usable only as a marker
 * supertype.
 */
package annotations.member;

public interface GenericMarker<T> {

}
