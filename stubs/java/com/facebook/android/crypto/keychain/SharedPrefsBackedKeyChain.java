package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;

import java.security.SecureRandom;

/**
 * Stand-in for Conceal's {@code SharedPrefsBackedKeyChain}: a random key of the configured size,
 * made on first use and kept (Base64) in the shared preferences "crypto" under "cipher_key", so
 * data encrypted in one run decrypts in the next.
 */
public class SharedPrefsBackedKeyChain implements KeyChain {

    private static final String PREFS = "crypto";
    private static final String CIPHER_KEY = "cipher_key";

    private final SharedPreferences prefs;
    private final CryptoConfig config;
    private byte[] cipherKey;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.config = config;
    }

    @Override
    public synchronized byte[] getCipherKey() {
        if (cipherKey == null) {
            String stored = prefs.getString(CIPHER_KEY, null);
            byte[] key = stored == null ? null : Base64.decode(stored, Base64.DEFAULT);
            if (key == null || key.length != config.keyLength) {
                key = new byte[config.keyLength];
                new SecureRandom().nextBytes(key);
                prefs.edit().putString(CIPHER_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
            }
            cipherKey = key;
        }
        return cipherKey.clone();
    }
}
