/*
 * Holds two public static final integer constants for shared use.
 */
package com.by.ttjj.fragments.common;

public class ByConstants {
    public static final int URL_REQUEST_CODE = 3333;
    public static final int BRITISHTRADORBACK = 1004;
}
