/*
 * Converts money amounts between fen and yuan strings and sums account balances. The fen2Yuan pair
 * accept only plain digit strings and divide by 100, the formatMoney pair accept any double text
 * and map empty input to 0.00, and getMoneyFenNoDot goes the other way, turning yuan text into a
 * fen long. getTotalMoney reads both balances from a UserAccountInfoResponse and adds them as
 * whole numbers, while getTotalMoney2 adds them as doubles.
 */
package com.zenvavex.httpclient.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zenvavex.httpclient.model.user.UserAccountInfoResponse;

import java.text.DecimalFormat;

/**
 * 金钱格式转换工具
 */

public class MoneyFormatUtil {
    private static final String TAG = "MoneyFormatUtil";

    /**
     * 分转为元
     *
     * @param fen 以分为单位的金额
     * @return #.00 格式化为以元为单位的金额, 单位：元
     */
    public static String fen2Yuan(@NonNull String fen) {
        // Digits only, so signs and decimal points are rejected before parsing.
        if (TextUtils.isEmpty(fen) || !TextUtils.isDigitsOnly(fen)) {
            throw new IllegalArgumentException("钱数不能为空，或格式错误");
        }
        String result = null;
        try {
            double fenD = Double.parseDouble(fen);
            // 12345 fen becomes 123.45; 5 becomes 0.05, where the #0 pattern keeps the leading
            // zero.
            fenD /= 100.0;

            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            result = decimalFormat.format(fenD);
            LogUtils.iTag(TAG, "fen2Yuan: " + result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // If the digit string still cannot be parsed as a double, the result falls back to
            // 0.00.
            result = "0.00";
        }
        return result;
    }

    /**
     * 分转为元, 格式化为带有千分位符的元钱数
     *
     * @return ###,###,##0.00格式化为带千分位以元为单位的金额, 单位：元
     */
    public static String fen2YuanWithDot(@NonNull String fen) {
        if (TextUtils.isEmpty(fen) || !TextUtils.isDigitsOnly(fen)) {
            throw new IllegalArgumentException("钱数不能为空，或格式错误");
        }
        String result = null;
        try {
            double fenD = Double.parseDouble(fen);
            fenD /= 100.0;

            // Grouping and decimal symbols follow the default locale; 123456789 fen gives
            // 1,234,567.89 in an English locale.
            DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
            result = decimalFormat.format(fenD);
            LogUtils.iTag(TAG, "fen2YuanWithDot: " + result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = "0.00";
        }
        return result;
    }

    /**
     * 将元为单位转换为后两位小数
     *
     * @param yuan 以元为单位
     * @return 0.00
     */
    public static String formatMoney(String yuan) {
        String result = null;
        if (TextUtils.isEmpty(yuan)) {
            return "0.00";
        }
        // Non-numeric text throws NumberFormatException here, uncaught; 7.5 formats as 7.50.
        double yuanD = Double.parseDouble(yuan);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        result = decimalFormat.format(yuanD);
        LogUtils.iTag(TAG, "formatMoney: " + result);
        return result;
    }

    /**
     * 元为单位, 带千分位, 小数点后两位
     */
    public static String formatMoneyWithDot(String yuan) {
        String result = null;
        if (TextUtils.isEmpty(yuan)) {
            return "0.00";
        }
        double yuanD = Double.parseDouble(yuan);
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
        result = decimalFormat.format(yuanD);
        LogUtils.iTag(TAG, "formatMoneyWithDot: " + result);
        return result;
    }


    /**
     * 将带小数点的元钱数转换为以分为单位的 long 钱数
     *
     * @param yuan 以元为单位的钱数, 为空或只有 "." 时返回 0
     */

    public static long getMoneyFenNoDot(String yuan) {
        long fenMoney = 0;
        // A lone dot would fail Double.parseDouble, so it counts as zero like empty input.
        if ((TextUtils.isEmpty(yuan) || (yuan.contains(".") && yuan.length() == 1)))
            return 0;
        double fenD = Double.parseDouble(yuan);
        fenD *= 100.0;
        // Formatting with # rounds to the nearest whole fen instead of truncating: 0.29 times 100
        // is 28.999999999999996 as a double, which formats as 29 where a cast to long would give
        // 28.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        String result = decimalFormat.format(fenD);
        fenMoney = Long.parseLong(result);
        return fenMoney;
    }

    /**
     * 获取用户账户金额---钱数之和
     *
     * @param userAccountInfo 用户账户信息
     * @return [ 现金账户+赠送账户 ] 之和
     */
    public static long getTotalMoney(UserAccountInfoResponse userAccountInfo) {
        long totalCaiJin = 0;
        if (userAccountInfo != null) {
            String cashBalance = userAccountInfo.getCashBalance();//现金账户金额
            String giftBalance = userAccountInfo.getGiftBalance();//赠送账户金额
            totalCaiJin = getTotalMoney(cashBalance, giftBalance);
        }
        return totalCaiJin;
    }

    public static long getTotalMoney(String cashBalance, String giftBalance) {
        // Empty balances count as zero; values must be whole-number strings because Long.parseLong
        // rejects a decimal point, so 100 and 50 sum to 150.
        cashBalance = TextUtils.isEmpty(cashBalance) ? "0" : cashBalance;
        giftBalance = TextUtils.isEmpty(giftBalance) ? "0" : giftBalance;
        long cashBalanceLong = Long.parseLong(cashBalance);
        long giftBalanceLong = Long.parseLong(giftBalance);
        return cashBalanceLong + giftBalanceLong;
    }

    /**
     * 获取账户金额---钱数之和
     *
     * @param cashBalance 现金账户金额
     * @param giftBalance 赠送账户金额
     * @return [ 现金账户+赠送账户 ] 之和
     */
    public static double getTotalMoney2(String cashBalance, String giftBalance) {
        // Parsed as doubles, so decimal balances are accepted.
        cashBalance = TextUtils.isEmpty(cashBalance) ? "0" : cashBalance;
        giftBalance = TextUtils.isEmpty(giftBalance) ? "0" : giftBalance;
        double cashBalanceLong = Double.parseDouble(cashBalance);
        double giftBalanceLong = Double.parseDouble(giftBalance);
        return cashBalanceLong + giftBalanceLong;
    }
}
