package strings;

/**
 * The cipher instance StringDecoder holds; the XOR itself is done by StringDecoder.
 */
public final class StringCipher {
}
