package com.facebook.crypto.keychain;

/**
 * Stand-in for Conceal's {@code KeyChain}: where a Crypto gets its key.
 */
public interface KeyChain {

    byte[] getCipherKey();
}
