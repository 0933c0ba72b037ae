/*
 * Empty abstract parent of the record classes, declaring no members.
 */
package clear.sdk;

public abstract class BaseRecord {}
