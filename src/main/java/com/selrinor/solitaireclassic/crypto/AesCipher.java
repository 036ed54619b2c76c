/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using a key and IV given as
 * strings whose UTF-8 bytes are copied into fixed 32- and 16-byte buffers. One Cipher and both
 * buffers belong to the object and are reused across calls, and each call re-initializes the
 * cipher. Only decryption is public; the private crypt method also has an encrypt branch that
 * returns NO_WRAP Base64.
 */
package com.selrinor.solitaireclassic.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    Cipher cipher;
    /**
     * Always 32 bytes long, so every key handed to SecretKeySpec has AES-256 length.
     */
    byte[] key = new byte[32];
    /**
     * Always 16 bytes, the AES block size that CBC needs for its IV.
     */
    byte[] iv = new byte[16];

    public AesCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    private String crypt(String text, String key, CipherMode mode, String iv) throws UnsupportedEncodingException,
            InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {
        String output = "";

        // A key longer than 32 UTF-8 bytes is cut to its first 32, so a 40-byte key uses bytes 0
        // to 31; a shorter key fills only the start of the buffer. Multi-byte characters count by
        // their encoded bytes.
        int len = key.getBytes("UTF-8").length;
        if (key.getBytes("UTF-8").length > this.key.length) {
            len = this.key.length;
        }

        // The same rule for the IV with a 16-byte limit, so a 20-byte IV uses its first 16 bytes.
        int ivlen = iv.getBytes("UTF-8").length;
        if (iv.getBytes("UTF-8").length > this.iv.length) {
            ivlen = this.iv.length;
        }

        System.arraycopy(key.getBytes("UTF-8"), 0, this.key, 0, len);
        System.arraycopy(iv.getBytes("UTF-8"), 0, this.iv, 0, ivlen);

        SecretKeySpec keySpec   = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivSpec  = new IvParameterSpec(this.iv);

        if (mode.equals(CipherMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] results = cipher.doFinal(text.getBytes("UTF-8"));
            output = Base64.encodeToString(results, Base64.NO_WRAP);
        }
        if (mode.equals(CipherMode.DECRYPT)) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // The input must be Base64 without line breaks; a wrong key, IV or padding makes
            // doFinal throw BadPaddingException up to the caller.
            byte[] decodedValue = Base64.decode(text.getBytes(), Base64.NO_WRAP);
            byte[] decryptedVal = cipher.doFinal(decodedValue);
            output = new String(decryptedVal);
        }
        return output;
    }

    public String decrypt(String text, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return crypt(text, key, CipherMode.DECRYPT, iv);
    }
}
