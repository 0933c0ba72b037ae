package clear.sdk;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/** The ciphers of the engine's cloud requests: an AES session key, sent RSA-encrypted with a public key. */
public class PathTransformer {
    /** A new random 128-bit AES key. */
    public static byte[] generateKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        return generator.generateKey().getEncoded();
    }

    /** The session key encrypted with the X.509-encoded RSA public key. */
    public static byte[] encryptKey(byte[] sessionKey, byte[] publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
        // PKCS#1 padding takes at most key bytes - 11 of plaintext, e.g. 245 for a 2048-bit key,
        // so a 16-byte session key fits.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(sessionKey);
    }

    /** AES of data with the session key; mode is Cipher.ENCRYPT_MODE (1) or Cipher.DECRYPT_MODE (2). */
    public static byte[] crypt(byte[] data, byte[] sessionKey, int mode) throws Exception {
        // ECB needs no IV, so both sides need only the key. PKCS5 always pads, so 20 bytes give 32
        // and 16 bytes also give 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // sessionKey must be 16, 24 or 32 bytes long.
        cipher.init(mode, new SecretKeySpec(sessionKey, "AES"));
        return cipher.doFinal(data);
    }
}
