/*
 * Checks CryptoHelper against ciphertext made here with the JDK. It uses AES-CBC with PKCS5
 * padding, the key cut to 32 bytes and the IV zero-filled to 16, with the result Base64-encoded.
 */
package com.selrinor.solitaireclassic.crypto;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts only what this test encrypted itself, with its own key.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {
    // Longer than the 32 key bytes AES-256 takes, and shorter than the 16 IV bytes.
    static final String KEY = "a test key that runs past thirty-two bytes";
    static final String IV = "short iv";

    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Arrays.copyOf both cuts and pads, filling missing bytes with zeros; this builds the
        // 32-byte key and 16-byte IV the helper is expected to derive.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(KEY.getBytes(UTF_8), 32), "AES"),
                new IvParameterSpec(Arrays.copyOf(IV.getBytes(UTF_8), 16)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
    }

    @Test
    public void decryptsWithTheKeyCutTo32BytesAndTheIvFilledTo16() throws Exception {
        CryptoHelper helper = new CryptoHelper();
        helper.setKeys(KEY, IV);
        assertEquals("<html>game</html>", helper.decrypt(encrypt("<html>game</html>")));
    }

    @Test
    public void givesEmptyTextWithoutKeysOrOnBadInput() throws Exception {
        // With no setKeys call, decrypt gives empty text instead of throwing.
        assertEquals("", new CryptoHelper().decrypt(encrypt("page")));

        CryptoHelper helper = new CryptoHelper();
        helper.setKeys(KEY, IV);
        // Text that is not valid ciphertext also gives empty text, not an exception.
        assertEquals("", helper.decrypt("not ciphertext"));
    }
}
