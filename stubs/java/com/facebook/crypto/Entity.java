package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Conceal's {@code Entity}: the name data is encrypted under. It is bound to the
 * ciphertext (AES-GCM associated data), so decrypting needs the same name.
 */
public final class Entity {

    private final byte[] bytes;

    private Entity(String name) {
        this.bytes = name.getBytes(StandardCharsets.UTF_8);
    }

    public static Entity create(String name) {
        return new Entity(name);
    }

    byte[] getBytes() {
        return bytes.clone();
    }
}
