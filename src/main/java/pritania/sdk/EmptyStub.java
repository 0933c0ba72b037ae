/*
 * Declares an empty public class with no fields or methods.
 */
package pritania.sdk;

public class EmptyStub {
}
