package com.zy.zybkdatacenter.utils;

import java.math.BigDecimal;

public class CoreMathUtils {

    /**
     * Rounds to the given number of decimals, halves away from zero: (45.675, 2) gives 45.68.
     */
    public static double roundHalfUp(double value, int scale) {
        // Double.toString keeps the short decimal. new BigDecimal(45.675) is 45.67499…, which
        // would round to 45.67.
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
