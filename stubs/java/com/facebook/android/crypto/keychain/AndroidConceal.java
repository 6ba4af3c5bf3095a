package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.keychain.KeyChain;

/**
 * Stand-in for Conceal's {@code AndroidConceal}: the entry point that makes a {@link Crypto} (the
 * javax.crypto stand-in) over a key chain. Nothing native is loaded.
 */
public class AndroidConceal {

    private static final AndroidConceal INSTANCE = new AndroidConceal();

    private AndroidConceal() {
    }

    public static AndroidConceal get() {
        return INSTANCE;
    }

    public Crypto createDefaultCrypto(KeyChain keyChain) {
        return new Crypto(keyChain);
    }
}
