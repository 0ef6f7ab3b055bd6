// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA), which no registry here serves:
// the platforms the app shares to.
package com.umeng.socialize.bean;

/**
 * Only five platforms here; Umeng's enum lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
