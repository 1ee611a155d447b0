/*
 * Stand-in: part of the stand-in server for the app's web service and the Uber API (see StandInServer).
 * Reads the ids and review fields that the app's mappers encrypt: Base64 of IV (16 bytes) followed by
 * AES/CBC/PKCS5Padding ciphertext, under the 16-character key of the app's settings (the same key is in data.json).
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Aes {

    private final SecretKeySpec key;

    Aes(String key) {
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** The plain text, or null when the text is not Base64 of IV and ciphertext under this key. */
    String decrypt(String text) {
        try {
            byte[] bytes = Base64.getDecoder().decode(text.trim());
            if (bytes.length < 32) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOf(bytes, 16)));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
