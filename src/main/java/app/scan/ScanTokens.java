/*
 * Declares eleven empty final nested classes inside a final holder; none has fields or methods
 * beyond the implicit constructor.
 */
package app.scan;

public final class ScanTokens {
    public static final class ScanTokenA {}
    public static final class ScanTokenB {}
    public static final class ScanTokenC {}
    public static final class ScanTokenD {}
    public static final class ScanTokenE {}
    public static final class ScanTokenF {}
    public static final class ScanTokenG {}
    public static final class ScanTokenH {}
    public static final class ScanTokenI {}
    public static final class ScanTokenJ {}
    public static final class ScanTokenK {}
}
