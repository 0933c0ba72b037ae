/*
 * Declares ten empty final nested classes, A through J, inside a final holder; none has fields or
 * methods beyond the implicit constructor.
 */
package app.tokens2;

public final class TypeTokens {
    public static final class TokenA {}
    public static final class TokenB {}
    public static final class TokenC {}
    public static final class TokenD {}
    public static final class TokenE {}
    public static final class TokenF {}
    public static final class TokenG {}
    public static final class TokenH {}
    public static final class TokenI {}
    public static final class TokenJ {}
}
