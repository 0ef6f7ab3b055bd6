/*
 * Converts money between fen strings or longs (hundredths) and formatted yuan strings, and sums
 * account balances. The fen-to-yuan methods parse the input as a double, divide it by 100 and
 * format the result with a DecimalFormat pattern. The yuan formatters parse a yuan string and
 * apply a pattern with two or zero decimals, with or without thousands grouping. getMoneyFenNoDot
 * converts the other way, and getTotalMoney adds the cash and gift balances. Apart from the log
 * tag, the methods share no state.
 */
package com.belromex.commons.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.zenvavex.httpclient.model.user.UserAccountInfoResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * <p>金额工具类</p>
 */

public class MoneyFormatUtil {
    private static final String TAG = "MoneyFormatUtil";

    /**
     * <p>分转元</p>
     *
     * @param fen 分
     * @return 元 例如：分：1000 元：10.00
     */
    public static String fen2Yuan(@NonNull String fen) {
        // Empty input and any string containing a sign, a decimal point or another non-digit
        // throws IllegalArgumentException before parsing, so negative or fractional fen are
        // rejected.
        if (TextUtils.isEmpty(fen) || !TextUtils.isDigitsOnly(fen)) {
            throw new IllegalArgumentException("钱数不能为空，或格式错误");
        }
        String y2 = "0.00";
        try {
            double yuan = Double.parseDouble(fen) / 100;
            // For example, "1234" becomes 12.34 and then "12.34". "5" becomes "0.05" because #0
            // keeps at least one integer digit. The separator comes from the default locale.
            DecimalFormat df = new DecimalFormat("#0.00");
            y2 = df.format(yuan);
            Log.d(TAG, "fen2Yuan: " + y2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return y2;
    }

    /**
     * <p>分转元 没有小数点</p>
     *
     * @param fen 分
     * @return 元 例如：分：1499 元：15
     */
    public static String fen2YuanNoDouble(@NonNull String fen) {
        if (TextUtils.isEmpty(fen) || !TextUtils.isDigitsOnly(fen)) {
            throw new IllegalArgumentException("钱数不能为空，或格式错误");
        }
        String y2 = "0";
        try {
            double yuan = Double.parseDouble(fen) / 100;
            // DecimalFormat rounds HALF_EVEN by default, so 1499 becomes 14.99 and then "15", 250
            // gives "2", and 350 gives "4".
            DecimalFormat df = new DecimalFormat("#0");
            y2 = df.format(yuan);
            Log.d(TAG, "fen2Yuan: " + y2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return y2;
    }

    /**
     * Unlike fen2Yuan it does not validate the input. Unparsable input yields "0.00", while a null
     * input throws an uncaught NullPointerException. Grouping is by threes, so "123456789" becomes
     * "1,234,567.89".
     */
    public static String fen2YuanWithDot(@NonNull String fen) {
        String y2;
        try {
            double yuan = Double.parseDouble(fen) / 100;
            DecimalFormat df = new DecimalFormat("###,###,##0.00");
            y2 = df.format(yuan);
        } catch (NumberFormatException e) {
            y2 = "0.00";
            e.printStackTrace();
        }
        return y2;
    }

    /**
     * <p>格式化元</p>
     *
     * @param yuan 元
     * @return 格式化后的 元 例如：1.233 -> 1.23   1 -> 1.00
     */
    public static String formatMoney(String yuan) {
        String y2;
        // Empty or null input yields "0.00". Non-numeric input throws NumberFormatException to the
        // caller.
        if (TextUtils.isEmpty(yuan)) {
            y2 = "0.00";
        } else {
            double formatY2 = Double.parseDouble(yuan);
            DecimalFormat df = new DecimalFormat("#0.00");
            y2 = df.format(formatY2);
        }
        return y2;
    }

    /**
     * <p>格式化元</p>
     *
     * @param yuan 元
     * @return 格式化后的 元 例如：1.233 -> 1.23   1 -> 1.00
     */
    public static String formatMoneyWithDot(String yuan) {
        String y2;
        if (TextUtils.isEmpty(yuan)) {
            y2 = "0.00";
        } else {
            double formatY2 = Double.parseDouble(yuan);
            DecimalFormat df = new DecimalFormat("###,###,##0.00");
            y2 = df.format(formatY2);
        }
        return y2;
    }

    /**
     * <p>格式化元</p>
     *
     * @param yuan 元
     * @return 格式化后的 元 例如：1.233 -> 1   1 -> 1
     */
    public static String formatMoneyNoDot(String yuan) {
        String y2;
        if (TextUtils.isEmpty(yuan)) {
            // Empty input returns "0.00", while other input gets no decimals: "1234.5" rounds
            // HALF_EVEN to "1,234".
            y2 = "0.00";
        } else {
            double formatY2 = Double.parseDouble(yuan);
            DecimalFormat df = new DecimalFormat("###,###,##0");
            y2 = df.format(formatY2);
        }
        return y2;
    }

    /**
     * <p>元转分，取整到分</p>
     *
     * @param yuan 元
     * @return 分 例如：1.233 -> 123
     */
    public static long getMoneyFenNoDot(String yuan) {
        long f;
        // A lone "." counts as zero, the same as empty input, instead of reaching
        // Double.parseDouble and throwing.
        if (TextUtils.isEmpty(yuan) || (yuan.contains(".") && yuan.length() == 1)) {
            f = 0;
        } else {
            double fen = Double.parseDouble(yuan) * 100;
            // The pattern "#" rounds HALF_EVEN and adds no grouping, so Long.parseLong can read
            // the result. "1.5" gives 150, and "0.125" becomes 12.5 and then 12.
            DecimalFormat df = new DecimalFormat("#");
            String f1 = df.format(fen);
            f = Long.parseLong(f1);
        }
        return f;
    }

    public static long getTotalMoney(UserAccountInfoResponse accountInfo) {
        long totalCaiJin = 0;
        if (accountInfo != null) {
            String cashBalance = accountInfo.getCashBalance();
            String giftBalance = accountInfo.getGiftBalance();
            totalCaiJin = getTotalMoney(cashBalance, giftBalance);
        }
        return totalCaiJin;
    }

    /**
     * Both balances must be integer strings. Empty or null counts as 0, and a decimal value makes
     * Long.parseLong throw. For example, "1500" and "" give 1500.
     */
    public static long getTotalMoney(String cashBalance, String giftBalance) {

        cashBalance = TextUtils.isEmpty(cashBalance) ? "0" : cashBalance;
        giftBalance = TextUtils.isEmpty(giftBalance) ? "0" : giftBalance;
        long cashBalanceL = Long.parseLong(cashBalance);
        long giftBalanceL = Long.parseLong(giftBalance);
        return cashBalanceL + giftBalanceL;
    }

    /**
     * The double variant accepts decimal balances, so "10.5" and "2" give 12.5.
     */
    public static double getTotalMoney2(String cashBalance, String giftBalance) {

        cashBalance = TextUtils.isEmpty(cashBalance) ? "0" : cashBalance;
        giftBalance = TextUtils.isEmpty(giftBalance) ? "0" : giftBalance;
        double cashBalanceL = Double.parseDouble(cashBalance);
        double giftBalanceL = Double.parseDouble(giftBalance);
        return cashBalanceL + giftBalanceL;
    }

    /**
     * <p>分转元</p>
     *
     * @param fen 分
     * @return 元
     */
    public static String fen2Yuan(long fen) {
        // Whole-yuan amounts skip the decimals: 1200 gives "12". Other amounts go through float
        // division, a rounded two-place format and truncation, and the double's toString drops a
        // trailing zero. So 1250 gives "12.5" and 1234 gives "12.34".
        if (fen % 100 == 0) {
            return fen / 100 + "";
        } else {
            return BigDecimal.valueOf(Double.parseDouble(String.format(Locale.getDefault(), "%.2f", (float) fen / 100)))
                    .setScale(2, RoundingMode.DOWN).doubleValue() + "";
        }
    }

}
