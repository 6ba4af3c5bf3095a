package com.facebook.crypto;

/**
 * Stand-in for Conceal's {@code CryptoConfig}: the key size. Only the 256-bit configuration.
 */
public enum CryptoConfig {

    KEY_256(32);

    /** Key length in bytes. */
    public final int keyLength;

    CryptoConfig(int keyLength) {
        this.keyLength = keyLength;
    }
}
