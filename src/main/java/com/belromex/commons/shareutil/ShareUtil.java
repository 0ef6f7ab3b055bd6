/*
 * Builds and launches social shares through the Umeng ShareAction API from server-supplied
 * ShareInfoResponse entries. openShareDialog keeps only the entries whose platform app is
 * installed and shows ZYShareDialog. When an entry is tapped, it shows a progress dialog and
 * starts a worker thread that calls processShare. processShare reads contentType, imageSource and
 * media to choose between imageShare (an image payload) and commonShare (a web link payload). Both
 * fill a ShareSensorEvent and end in share, whose callback dismisses the progress dialog, shows a
 * toast and tracks the event. The integer media codes 0 to 4 map to WEIXIN, WEIXIN_CIRCLE, QQ,
 * QZONE and SINA throughout.
 */
package com.belromex.commons.shareutil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvavex.httpclient.model.ConfigKey;
import com.zenvavex.httpclient.model.httpresponse.ShareInfoListResponse;
import com.zenvavex.httpclient.model.httpresponse.ShareInfoResponse;
import com.zenvavex.httpclient.utils.TtjjConfigUtil;
import com.belromex.commons.eventbus.sensorEvents.ShareSensorEvent;
import com.belromex.commons.eventbus.util.SensorTrackClickUtil;
import com.belromex.commons.eventbus.util.ZyCheckAppUtlis;
import com.belromex.commons.utils.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class ShareUtil {

    /**
     * Default share text placed in every entry that getShareData builds.
     */
    private static final String mText = "#章鱼彩票#知道更多，赢得更多，更多精彩尽在章鱼彩票";

    /**
     * Dispatches one share entry. With contentType 1, imageSource picks the image: 0 shares
     * bitmapA or a screenshot, 1 combines that bitmap with a picture loaded by key, 2 shares
     * imageUrl directly, and 3 downloads imageUrl and combines it with the keyed picture. Any
     * other imageSource shares nothing. For any other contentType, media 4 is sent as an image
     * from imageUrl and every other media as a web link. The progress dialog is passed along so
     * later steps can dismiss it.
     */
    public static void processShare(final FragmentActivity activity, final ShareInfoResponse shareInfo,
                                    final String referrer, int inSampleSize, Bitmap bitmapA,
                                    final ShareFinishInterface finishInterface, ProgressDialog progressDialog, String pic_url) {
        String shareTitle;
        String shareContent;
        String shareImage;
        String shareLink;
        if (shareInfo.contentType == 1) {
            switch (shareInfo.imageSource) {
                case 0:
                    Bitmap shareBitmap0;
                    // A bitmap supplied by the caller takes priority; the screenshot is taken only
                    // when bitmapA is null.
                    if (bitmapA == null) {
                        shareBitmap0 = ScreenUtils.snapShotWithoutStatusBar(activity);
                    } else {
                        shareBitmap0 = bitmapA;
                    }
                    imageShare(activity, new UMImage(activity, shareBitmap0), shareInfo, referrer, finishInterface, progressDialog);
                    break;
                case 1:
                    Bitmap shareBitmap1;
                    if (bitmapA == null) {
                        shareBitmap1 = ScreenUtils.snapShotWithoutStatusBar(activity);
                    } else {
                        shareBitmap1 = bitmapA;
                    }
                    // The key comes from pic_url when it is non-empty, otherwise from the
                    // SHARE_ORDER_PIC_URL config value. If both are empty, no picture is loaded
                    // and bitmapB stays null.
                    String key = null;
                    if (!TextUtils.isEmpty(pic_url)) {
                        key = pic_url;
                    } else {
                        key = TtjjConfigUtil.getValue(ConfigKey.SHARE_ORDER_PIC_URL);
                    }
                    Bitmap bitmapB = null;
                    if (!TextUtils.isEmpty(key)) {
                        ImageCache imageCache = new ImageCache(activity);
                        bitmapB = imageCache.loadBitmap(key);
                    }
                    // This passes the caller's inSampleSize, while case 3 always passes 1.
                    Bitmap bitmap = BitmapUtil.combineBitmap(shareBitmap1, bitmapB, null, inSampleSize);
                    imageShare(activity, new UMImage(activity, bitmap), shareInfo, referrer, finishInterface, progressDialog);
                    break;
                case 2:
                    imageShare(activity, new UMImage(activity, shareInfo.imageUrl), shareInfo, referrer, finishInterface, progressDialog);
                    break;
                case 3:
                    // The bitmap built from imageUrl becomes the first layer; the key lookup that
                    // follows repeats the one in case 1.
                    Bitmap bitmapUrl = BitmapUtil.convertUrlToBitmap(shareInfo.imageUrl);
                    // Reuses the key variable declared in case 1: all cases of a switch share one
                    // scope, so it is reassigned rather than declared again.
                    key = null;
                    if (!TextUtils.isEmpty(pic_url)) {
                        key = pic_url;
                    } else {
                        key = TtjjConfigUtil.getValue(ConfigKey.SHARE_ORDER_PIC_URL);
                    }
                    Bitmap bitmap3 = null;
                    if (!TextUtils.isEmpty(key)) {
                        ImageCache imageCache = new ImageCache(activity);
                        bitmap3 = imageCache.loadBitmap(key);
                    }
                    Bitmap bit = BitmapUtil.combineBitmap(bitmapUrl, bitmap3, null, 1);
                    imageShare(activity, new UMImage(activity, bit), shareInfo, referrer, finishInterface, progressDialog);
                    break;
            }
        } else {
            // Media 4 is still sent as an image outside contentType 1, because imageShare adds the
            // content and link as text for that media only.
            if (shareInfo.media == 4) {
                imageShare(activity, new UMImage(activity, shareInfo.imageUrl), shareInfo, referrer, finishInterface, progressDialog);
            } else {
                shareTitle = shareInfo.title;
                shareContent = shareInfo.content;
                shareImage = shareInfo.imageUrl;
                shareLink = shareInfo.shareLink;
                // The int media code is converted to SHARE_MEDIA here, because commonShare works
                // with the enum.
                commonShare(activity, getShareType(shareInfo.media), shareTitle, shareContent,
                        shareImage, shareLink, referrer, finishInterface, progressDialog);
            }
        }
    }

    /**
     * Sends an image share to the platform for shareInfo.media. Only media 4 gets text: the
     * content, followed by shareLink when the link is non-empty. The event records share_origin 0
     * for an image share; commonShare records 1.
     */
    public static void imageShare(final FragmentActivity activity, UMImage image, final ShareInfoResponse shareInfo,
                                  String referrer, ShareFinishInterface finishInterface, ProgressDialog progressDialog) {
        ShareAction shareAction = new ShareAction(activity);
        int media = shareInfo.media;
        if (media == 4) {
            if (!TextUtils.isEmpty(shareInfo.shareLink)) {
                shareAction.withText(shareInfo.content + shareInfo.shareLink);
            } else {
                shareAction.withText(shareInfo.content);
            }
        }
        shareAction.withMedia(image);
        shareAction.setPlatform(getShareType(media));
        ShareSensorEvent shareEventMessage = new ShareSensorEvent();
        // The share id is the current time in milliseconds times 1000, written as a decimal
        // string; for example, 1500 ms gives "1500000".
        shareEventMessage.setShare_id(String.valueOf(System.currentTimeMillis() * 1000));
        shareEventMessage.setShare_refer(referrer);
        shareEventMessage.setShare_origin(0);
        // Converts the int code to SHARE_MEDIA and then back to its string code, so media 2
        // becomes QQ and then "2". An unknown code such as 7 falls back to WEIXIN and is reported
        // as "0".
        shareEventMessage.setShare_type(getShareType(getShareType(media)));
        shareEventMessage.setShare_title(shareInfo.title);
        shareEventMessage.setShare_content(shareInfo.content);
        shareEventMessage.setShare_image(shareInfo.imageUrl);
        shareEventMessage.setShare_link(shareInfo.shareLink);
        // For media 0 and 1 the progress dialog is closed before the share launches. For other
        // media it stays up until onResult, onError or onCancel dismisses it.
        if ((shareInfo.media == 0) ||
                (shareInfo.media == 1)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        share(activity, shareAction, finishInterface, progressDialog, shareEventMessage);
    }

    /**
     * Shares shareLink as a web page, with an optional title and description and with shareImage
     * as the thumbnail. An empty title or content is left unset on the UMWeb but is still recorded
     * in the event.
     */
    public static void commonShare(Activity activity, SHARE_MEDIA share_media, String shareTitle, String shareContent,
                                   String shareImage, String shareLink, String referrer,
                                   ShareFinishInterface finishInterface, ProgressDialog progressDialog) {
        ShareAction shareAction = new ShareAction(activity);
        UMWeb web = new UMWeb(shareLink);
        if (!TextUtils.isEmpty(shareTitle)) {
            web.setTitle(shareTitle);
        }
        if (!TextUtils.isEmpty(shareContent)) {
            web.setDescription(shareContent);
        }
        web.setThumb(new UMImage(activity, shareImage));
        shareAction.withMedia(web);
        shareAction.setPlatform(share_media);
        ShareSensorEvent shareEventMessage = new ShareSensorEvent();
        shareEventMessage.setShare_id(String.valueOf(System.currentTimeMillis() * 1000));
        shareEventMessage.setShare_refer(referrer);
        shareEventMessage.setShare_origin(1);
        shareEventMessage.setShare_type(getShareType(share_media));
        shareEventMessage.setShare_title(shareTitle);
        shareEventMessage.setShare_content(shareContent);
        shareEventMessage.setShare_image(shareImage);
        shareEventMessage.setShare_link(shareLink);
        // Closes the dialog early in the same way imageShare does, but tests the enum instead of
        // the int code.
        if ((share_media == SHARE_MEDIA.WEIXIN) ||
                (share_media == SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        share(activity, shareAction, finishInterface, progressDialog, shareEventMessage);
    }

    /**
     * Shows the platform picker with the entries from data whose app is installed. If none
     * qualify, nothing is shown and finishInterface is not called. On a tap, the progress dialog
     * appears on the calling thread, while bitmap combining and processShare run on a new thread.
     */
    public static void openShareDialog(final FragmentActivity activity, final ShareInfoListResponse data,
                                          final Bitmap bitmapA, final Bitmap bitmapB, final int inSampleSize,
                                          final ShareFinishInterface finishInterface, final String referrer) {
        ArrayList<ShareInfoResponse> shareList = getUsableShareList(activity, data);
        if (shareList.size() > 0) {
            final ZYShareDialog shareDialog = ZYShareDialog.newInstance(shareList);
            shareDialog.setClickListener(new ZYShareDialog.OnItemClickListener() {
                @Override
                public void onItemClick(final ShareInfoResponse shareInfo) {
                    // Shown before the thread starts, so it stays visible while the bitmaps are
                    // combined. Both catch blocks dismiss it so that a thrown exception does not
                    // leave it on screen.
                    final ProgressDialog progressDialog = ShareUtil.startProgress(activity);
                    try {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // bitmapA and bitmapB are combined with sample size 1. The
                                    // result becomes the caller bitmap that processShare uses in
                                    // place of a screenshot for imageSource 0 and 1.
                                    Bitmap bitmap = BitmapUtil.combineBitmap(bitmapA, bitmapB, null, 1);
                                    // data.getSharePicUrl supplies pic_url, which takes precedence
                                    // over the configured picture key.
                                    ShareUtil.processShare(activity, shareInfo, referrer, inSampleSize,
                                            bitmap, finishInterface, progressDialog, data.getSharePicUrl());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    progressDialog.dismiss();
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            });
            shareDialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Keeps an entry only if the app for its media code is installed: codes 0 and 1 need the
     * WEIXIN check, 2 and 3 the QQ check, and 4 the Weibo check. Other codes are dropped. Null
     * data or a null list gives an empty list, never null, and the input order is kept.
     */
    private static ArrayList<ShareInfoResponse> getUsableShareList(FragmentActivity activity,
                                                                   ShareInfoListResponse data) {
        ArrayList<ShareInfoResponse> shareInfos = new ArrayList<>();
        if (null != data
                && null != data.getData()) {
            ArrayList<ShareInfoResponse> list = data.getData();
            for (ShareInfoResponse info : list) {
                switch (info.media) {
                    case 0:
                        if (ZyCheckAppUtlis.isWeixinInstalled(activity)) {
                            shareInfos.add(info);
                        }
                        break;
                    case 1:
                        if (ZyCheckAppUtlis.isWeixinInstalled(activity)) {
                            shareInfos.add(info);
                        }
                        break;
                    case 2:
                        if (ZyCheckAppUtlis.isQQClientInstalled(activity)) {
                            shareInfos.add(info);
                        }
                        break;
                    case 3:
                        if (ZyCheckAppUtlis.isQQClientInstalled(activity)) {
                            shareInfos.add(info);
                        }
                        break;
                    case 4:
                        if (ZyCheckAppUtlis.isWeiboInstalled(activity)) {
                            shareInfos.add(info);
                        }
                        break;
                }
            }
        }
        return shareInfos;
    }

    /**
     * Builds a default list with one entry per media code from 0 to 4. Each entry has contentType
     * 1, imageSource 1 and the default text, so every entry takes the combined-image path in
     * processShare. No title, link or imageUrl is set.
     */
    public static ShareInfoListResponse getShareData() {
        ShareInfoListResponse data = new ShareInfoListResponse();
        ArrayList<ShareInfoResponse> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ShareInfoResponse info = new ShareInfoResponse();
            info.media = i;
            info.contentType = 1;
            info.imageSource = 1;
            info.content = mText;
            list.add(info);
        }
        data.setData(list);
        return data;
    }

    /**
     * Attaches the listener and launches the share. onStart tracks status 0; onResult calls
     * finishInterface and then tracks status 1. onError and onCancel only dismiss the dialog and
     * show a toast, without tracking or a finish call. If setup or launch throws, the dialog is
     * dismissed and finishInterface is still called.
     */
    private static void share(final Activity activity, ShareAction shareAction,
                              final ShareFinishInterface finishInterface,
                              final ProgressDialog progressDialog,
                              final ShareSensorEvent shareEventMessage) {
        try {
            shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // The same event object is reused for the start and the result, so the status
                    // is set right before each tracking call.
                    shareEventMessage.setShareStatus(0);
                    SensorTrackClickUtil.trackShareEvent(shareEventMessage);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                    if (null != finishInterface) {
                        finishInterface.onShareFinished();
                    }
                    Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    shareEventMessage.setShareStatus(1);
                    SensorTrackClickUtil.trackShareEvent(shareEventMessage);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                }
            }).share();
        } catch (Exception e) {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            if (null != finishInterface) {
                finishInterface.onShareFinished();
            }
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog that a touch outside does not close. Callers dismiss it through the
     * share callbacks or their error handlers.
     */
    private static ProgressDialog startProgress(Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在请求中，请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Unknown codes keep the WEIXIN default.
     */
    private static SHARE_MEDIA getShareType(int media) {
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
        switch (media) {
            case 0:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                share_media = SHARE_MEDIA.QQ;
                break;
            case 3:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case 4:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        return share_media;
    }

    /**
     * Maps SHARE_MEDIA back to the string code used in tracking; any other platform returns null.
     */
    private static String getShareType(SHARE_MEDIA share_media) {
        String shareType = null;
        if (share_media == SHARE_MEDIA.WEIXIN) {
            shareType = "0";
        } else {
            if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareType = "1";
            } else {
                if (share_media == SHARE_MEDIA.QQ) {
                    shareType = "2";
                } else {
                    if (share_media == SHARE_MEDIA.QZONE) {
                        shareType = "3";
                    } else {
                        if (share_media == SHARE_MEDIA.SINA) {
                            shareType = "4";
                        }
                    }
                }
            }
        }
        return shareType;
    }
}
