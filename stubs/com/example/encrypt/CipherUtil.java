// Stand-in for com.example.encrypt.CipherUtil: no key and no decoder here, so it refuses.
package com.example.encrypt;

public class CipherUtil {
    public static String decrypt(String key, String data) throws Exception {
        throw new Exception("Decryption is not available");
    }
}
