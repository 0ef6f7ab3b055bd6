/*
 * Numeric string checks and fixed-decimal display formatting. isNumber compares characters by
 * their ASCII codes and accepts an optional leading minus followed by either a 0x hex literal or a
 * decimal number with optional point, exponent and type suffix. show builds a DecimalFormat
 * pattern with a given number of decimals, and every showRateLabel variant picks one list entry,
 * optionally scales it, and formats it to two decimals through show, returning -- for missing
 * data.
 */
package com.zenvavex.httpclient.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.List;

public class NumberUtil {


    /**
     * 判断字符中是否是数字
     */
    public static boolean isNumber(String str) {
        boolean result = false;
        if (!StrUtil.isEmpty(str)) {
            char[] chars = str.toCharArray();
            int sz = chars.length;
            boolean hasExp = false;
            boolean hasDecPoint = false;
            boolean allowSigns = false;
            boolean foundDigit = false;
            // 45 is '-': a leading minus is skipped, while a leading plus reaches the sign check
            // and is rejected, so +5 is false.
            int start = (chars[0] == 45) ? 1 : 0;
            // 48 is '0' and only lowercase x is checked; at least one hex digit must follow, so 0x
            // is false and -0x1F is true.
            if (sz > start + 1 && chars[start] == 48 && chars[start + 1] == 'x') {
                int i = start + 2;
                if (i == sz) {
                    return result;
                }

                for (; i < chars.length; ++i) {
                    if ((chars[i] < 48 || chars[i] > 57) && (chars[i] < 97 || chars[i] > 102) && (chars[i] < 65 || chars[i] > 70)) {
                        return result;
                    }
                }

                return true;
            } else {
                // The loop covers every character but the last, which is judged below because only
                // it may be a type suffix.
                --sz;
                int i = start;

                // One point is allowed before any exponent, and a sign only directly after e or E;
                // result stays false, so every early return means not a number.
                while (i < sz || (i < sz + 1 && allowSigns && !foundDigit)) {
                    if (chars[i] >= 48 && chars[i] <= 57) {
                        foundDigit = true;
                        allowSigns = false;
                    } else if (chars[i] == 46) {
                        if (hasDecPoint || hasExp) {
                            return result;
                        }

                        hasDecPoint = true;
                    } else if (chars[i] != 101 && chars[i] != 69) {
                        if (chars[i] != 43 && chars[i] != 45) {
                            return result;
                        }

                        if (!allowSigns) {
                            return result;
                        }

                        allowSigns = false;
                        foundDigit = false;
                    } else {
                        // The exponent letter may appear once and needs a digit before it.
                        if (hasExp) {
                            return result;
                        }

                        if (!foundDigit) {
                            return result;
                        }

                        hasExp = true;
                        allowSigns = true;
                    }

                    ++i;
                }

                // Last character: a digit confirms the number, e or E is rejected, a dot counts
                // only with no earlier point or exponent (1. is true, . is false), d/D/f/F is a
                // suffix unless it directly follows the exponent letter, and l/L needs digits and
                // no exponent (10L is true).
                if (i < chars.length) {
                    if (chars[i] >= 48 && chars[i] <= 57) {
                        foundDigit = true;
                    } else if (chars[i] != 101 && chars[i] != 69) {
                        if (chars[i] == 46) {
                            if (hasDecPoint || hasExp) {
                                foundDigit = false;
                            }
                        } else if (!allowSigns && (chars[i] == 100 || chars[i] == 68 || chars[i] == 70 || chars[i] == 102)) {
                            // d/D/f/F type suffix: foundDigit stays as it is
                            ;
                        } else if (chars[i] != 108 && chars[i] != 76) {
                            foundDigit = false;
                        } else if (foundDigit && !hasExp) {
                            foundDigit = true;
                        } else {
                            foundDigit = false;
                        }
                    } else {
                        foundDigit = false;
                    }
                } else if (!allowSigns && foundDigit) {
                    foundDigit = true;
                } else {
                    foundDigit = false;
                }

                return foundDigit;
            }
        } else {
            return false;
        }
    }

    /**
     * format-follow scale
     */
    public static String show(Float data, int num) {
        // Pattern is 0. plus num zeros, so num 2 gives 0.00 and 1.5 formats as 1.50; any
        // exception, such as a null value, leaves the -- placeholder.
        String result = "--";
        try {
            DecimalFormat format = new DecimalFormat();
            String pattern = "0.";
            for (int i = 0; i < num; i++) {
                pattern += "0";
            }
            format.applyPattern(pattern);
            result = format.format(data);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * num must be a valid index, since get throws for positions out of range; a null or empty
     * list, or a null entry, gives --.
     */
    public static String showRateLabel(List<Float> fl, int num) {
        if (CollectionUtils.isEmpty(fl)) {
            return "--";
        } else {
            Float value = fl.get(num);
            if (value == null)
                return "--";
            else
                return show(value, 2);
        }
    }

    public static String showRateLabel(List<Float> fl, int num, Float dgpmul) {
        if (CollectionUtils.isEmpty(fl)) {
            return "--";
        } else {
            Float value = fl.get(num);
            if (value == null)
                return "--";
            else
                return show(value * dgpmul, 2);
        }
    }

    /**
     * Formats value times dgpmul times (1 + add): 2 with dgpmul 100 and add 0.1 gives 220.00.
     */
    public static String showRateLabel(List<Float> fl, int num, Float add, Float dgpmul) {
        if (CollectionUtils.isEmpty(fl)) {
            return "--";
        } else {
            Float value = fl.get(num);
            if (value == null)
                return "--";
            else
                return show(value * dgpmul * (1 + add), 2);
        }
    }


    public static String showRateLabel2(List<String> fl, int num) {
        if (CollectionUtils.isEmpty(fl)) {
            return "--";
        } else {
            // A null or non-numeric entry throws here rather than returning --.
            Float value = Float.parseFloat(fl.get(num));
            if (value == null)
                return "--";
            else
                return show(value, 2);
        }
    }

    public static String showRateLabel2(List<String> fl, int num, Float dgpmul) {
        // Unlike the two-argument overload, an out-of-range index or empty entry returns --
        // instead of throwing.
        if (CollectionUtils.isEmpty(fl) || fl.size() <= num || TextUtils.isEmpty(fl.get(num))) {
            return "--";
        } else {
            Float value = Float.parseFloat(fl.get(num));
            if (value == null)
                return "--";
            else
                return show(value * dgpmul, 2);
        }
    }

    public static String showRateLabel2(List<String> fl, int num, Float add, Float dgpmul) {
        if (CollectionUtils.isEmpty(fl) || fl.size() <= num || TextUtils.isEmpty(fl.get(num))) {
            return "--";
        } else {
            Float value = Float.parseFloat(fl.get(num));
            if (value == null)
                return "--";
            else
                return show(value * dgpmul * (1 + add), 2);
        }
    }
}
