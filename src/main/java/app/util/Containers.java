/*
 * Final holder of two empty nested static classes with no members.
 */
package app.util;

public final class Containers {

    public static final class FirstHolder {}

    public static final class SecondHolder {}
}
