/*
 * Encrypts and decrypts files with one Conceal Crypto object, built by a lazily created singleton
 * from a 256-bit key chain kept in shared preferences. encryptTo writes the ciphertext of a whole
 * file, using that file's name as the entity. decryption streams a named file from the app's files
 * directory into a scratch file called current and returns the path to read. If crypto is
 * unavailable, it returns the encrypted file's own path instead.
 */
package mm.com.sellel.a.common.utils;

import android.content.Context;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import mm.com.sellel.a.App;

public class ConcealUtils {

    private static ConcealUtils instance;
    private Crypto crypto;

    /**
     * Synchronized so that concurrent first calls build only one instance; only the first caller's
     * context is used, and later contexts are ignored.
     */
    public synchronized static ConcealUtils getInstance(Context context) {
        if (instance == null) instance = new ConcealUtils(context);
        return instance;
    }

    private ConcealUtils(Context context) {
        // The key chain keeps its key in shared preferences, so the same key is reused across runs
        // and earlier files stay readable.
        SharedPrefsBackedKeyChain keyChain = new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256);
        crypto = AndroidConceal.get().createDefaultCrypto(keyChain);
    }

    public boolean isAvailable() {
        return crypto.isAvailable();
    }

    public void encryptTo(File decryptFile, File encryptFile) throws Exception {
        OutputStream fos = new BufferedOutputStream(new FileOutputStream(encryptFile));
        RandomAccessFile decryptedFile = null;
        try {
            OutputStream outStream = crypto.getCipherOutputStream(
                    fos,
                    Entity.create(decryptFile.getName()));
            decryptedFile = new RandomAccessFile(decryptFile,
                    "r");
            // The buffer is sized to the whole file, so the entire plaintext is held in memory
            // before it is written through the cipher.
            byte[] decryptMatchContent = new byte[(int) decryptedFile.length()];
            decryptedFile.readFully(decryptMatchContent);
            outStream.write(decryptMatchContent);
            // Closing the cipher stream completes the encrypted output; the finally block then
            // closes the underlying stream again.
            outStream.close();
        } finally {
            fos.close();
            if (decryptedFile != null) decryptedFile.close();
        }
    }

    /**
     * Each call overwrites the same current file, so a path returned earlier then points at the
     * newest result.
     */
    public String decryption(String filename) throws Exception {
        // decrypt file
        File encrypted = new File(App.getInstance().getFilesDir() + "/" + filename);
        File decrypted = new File(App.getInstance().getFilesDir() + "/" + "current");
        if (isAvailable()) {
            if (decrypted.exists()) decrypted.delete();
            FileInputStream fis = new FileInputStream(encrypted);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(decrypted);
                // The entity is the name argument, so it must equal the name the file was
                // encrypted under.
                InputStream inputStream = crypto.getCipherInputStream(
                        fis,
                        Entity.create(filename));
                byte[] buffer = new byte[1024];
                int read;
                while ((read = (inputStream.read(buffer))) != -1) {
                    fos.write(buffer, 0, read);
                }
                inputStream.close();
                fos.close();
            } finally {
                fis.close();
                if (fos != null) fos.close();
            }
            return decrypted.getPath();
        }
        return encrypted.getPath();
    }
}
