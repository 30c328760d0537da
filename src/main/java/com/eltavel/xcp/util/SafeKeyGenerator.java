/*
 * Turns a Glide Key into a hex SHA-256 string for use as a disk-cache file name, keeping results
 * in an LRU cache of up to 1000 keys inside one lazily created shared instance.
 */
package com.eltavel.xcp.util;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SafeKeyGenerator {

    private static SafeKeyGenerator safeKeyGenerator;

    private final LruCache<Key, String> loadIdToSafeHash = new LruCache<Key, String>(1000);

    private SafeKeyGenerator() {
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public synchronized static SafeKeyGenerator getInstance() {
        if (safeKeyGenerator == null) {
            safeKeyGenerator =new SafeKeyGenerator();
        }
        return safeKeyGenerator;
    }

    public String getSafeKey(Key signature) {
        String safeKey;
        // The lock covers only get and put; hashing runs unlocked, so two threads may compute the
        // same key at once and store identical strings.
        synchronized (loadIdToSafeHash) {
            safeKey = loadIdToSafeHash.get(signature);
        }
        if (safeKey == null) {
            try {
                final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                // The key writes its own bytes into the digest, and sha256BytesToHex turns the
                // 32-byte result into hex.
                signature.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (loadIdToSafeHash) {
                loadIdToSafeHash.put(signature, safeKey);
            }
        }
        return safeKey;
    }

}
