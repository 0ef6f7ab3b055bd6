package com.zenvavex.httpclient.utils;

/**
 * Null-tolerant string checks used by CollectionUtils and NumberUtil.
 */
public class StrUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * False when either side is null; "" is contained in every string.
     */
    public static boolean contains(String str, String searchStr) {
        // For example, contains("abc", "") is true, while contains(null, "") and contains("abc",
        // null) are false.
        return str != null && searchStr != null && str.contains(searchStr);
    }
}
