/*
 * Tells whether a client app is installed by asking the PackageManager for the package info of a
 * fixed package name: a found package gives true, and NameNotFoundException gives false.
 */
package com.belromex.commons.eventbus.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查分享平台的客户端是否已安装
 */
public class ZyCheckAppUtlis {

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
