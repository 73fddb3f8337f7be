/*
 * Computes the MD5 digest used for request signatures and returns it as hex text.
 */
package com.tallevo.dxsuper.protocol.secret;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signature digest.
 */
public final class MD5 {

    private MD5() {
    }

    /**
     * @return the lower-case hex MD5 of the text's UTF-8 bytes
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0 to 255, so each byte prints as exactly two digits: byte -1 gives
                // ff and 10 gives 0a, making 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
