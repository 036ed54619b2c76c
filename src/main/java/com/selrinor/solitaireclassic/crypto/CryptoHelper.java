/*
 * Wraps AesCipher with a key and IV stored by setKeys, so decrypt takes only the Base64 text and
 * never throws.
 */
package com.selrinor.solitaireclassic.crypto;

/**
 * Helper to handle the AES decryption with a configured key and IV
 */

public class CryptoHelper {

    private AesCipher cipher;
    private String cachedValue = null;
    private String key = null;
    private String iv = null;

    public CryptoHelper() {
        try {
            cipher = new AesCipher();
        } catch (Exception ex){
        }
    }

    /**
     * Every failure, including a cipher that could not be built, keys never set, bad Base64 or a
     * wrong key, is swallowed and yields an empty string.
     */
    public String decrypt(String data){
        String output = "";
        try {
            output = cipher.decrypt(data, key, iv);
        } catch (Exception ex){
        }
        return output;
    }

    public void setKeys(String key, String iv){
        this.key = key;
        this.iv = iv;
    }
}
