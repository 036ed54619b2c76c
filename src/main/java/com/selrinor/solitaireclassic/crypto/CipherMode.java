package com.selrinor.solitaireclassic.crypto;

/**
 * Encryption type mode
 */
enum CipherMode {
    /**
     * Selects which branch of AesCipher.crypt runs.
     */
    ENCRYPT,
    DECRYPT
}
