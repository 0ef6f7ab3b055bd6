package com.zenvavex.httpclient.utils;

import java.util.UUID;

/**
 * String helpers of the network layer.
 */
public class CoreStringUtils {

    /**
     * A value that is never repeated, used as the request nonce: the prefix followed by 32 hex
     * digits of a random UUID.
     */
    public static String uniqueId(String prefix) {
        // For example, uniqueId("n") gives "n" followed by 32 hex digits, 33 characters in all.
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }
}
