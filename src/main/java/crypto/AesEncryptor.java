/*
 * Encrypts text under a key made from a seed and returns Base64. The public encrypt hashes the
 * seed into an AES key, encrypts the UTF-8 bytes with AES/CBC/PKCS7 and encodes the result without
 * line breaks.
 */
package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {
    /**
     * Sixteen bytes, one AES block, which is the IV length CBC requires.
     */
    public static final byte[] iv =
            new byte[] {
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
            };

    public static String encrypt(String seed, String cleartext)
            throws GeneralSecurityException {
        try {
            //rawKey  用seed计算出来的sha256
            byte[] rawKey = getRawKey(seed);
            byte[] result = encrypt(rawKey, cleartext.getBytes("UTF-8"));
            // 16 ciphertext bytes become 24 Base64 characters.
            return Base64.encodeToString(result, Base64.NO_WRAP);//compact
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * The 32-byte digest is used whole, so AES gets a 256-bit key whatever the seed's length.
     */
    private static byte[] getRawKey(String seed)
            throws GeneralSecurityException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = seed.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            return digest.digest();
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * PKCS7 pads to the next whole 16-byte block and adds a full block when the input already
     * fills one: 5 bytes give 16, and 16 bytes give 32.
     */
    private static byte[] encrypt(byte[] raw, byte[] clear)
            throws GeneralSecurityException {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec ivector=new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec,ivector);
        return cipher.doFinal(clear);
    }
}
