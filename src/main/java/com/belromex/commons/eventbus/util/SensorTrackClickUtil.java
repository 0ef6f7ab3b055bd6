/*
 * Builds labels for user-click analytics events and posts event objects to the shared bus returned
 * by RxBus.getDefault(). The string constants are label pieces: module names, play types and
 * button names. The three annotations restrict which of those constants callers may pass. Click
 * labels are joined as module-playType-button by getButtonName and then sent as a
 * ButtonClickSensorEvent. Dialog, local-dialog and share tracking build or forward their own event
 * types. Every method is static, and the class keeps no state between calls, so calls may come in
 * any order.
 */
package com.belromex.commons.eventbus.util;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.zenvavex.httpclient.model.httpresponse.MessageData;
import com.belromex.commons.eventbus.sensorEvents.ButtonClickSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.DialogSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.ShareSensorEvent;
import com.belromex.commons.eventbus.subscriber.RxBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 神策统计用户点击效果
 */

public class SensorTrackClickUtil {

    @StringDef({
            MODULE_BFLB,
            MODULE_BJDC,
            MODULE_BSZXLBY,
            MODULE_CJBZTC,
            MODULE_CHH,
            MODULE_CTZQ,
            MODULE_CZYM,
            MODULE_DJSCMK,
            MODULE_DLY,
            MODULE_GRZX,
            MODULE_JCLQ,
            MODULE_JCZQ,
            MODULE_QBWFYM,
            MODULE_LQJJ,
            MODULE_SJZX,
            MODULE_SXMK,
            MODULE_SY,
            MODULE_SZC,
            MODULE_ZCCGTC,
            MODULE_ZCY,
            MODULE_ZFFSTJ,
            MODULE_ZFZTC,
            MODULE_ZFZYM,
            MODULE_ZYJJ
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleName {

    }

    //比分列表
    public static final String MODULE_BFLB = "比分列表";
    //北京单场
    public static final String MODULE_BJDC = "北京单场";
    //比赛中心列表页
    public static final String MODULE_BSZXLBY = "比赛中心列表页";
    //彩金不足弹窗
    public static final String MODULE_CJBZTC = "彩金不足弹窗";
    //彩红盒
    public static final String MODULE_CHH = "彩红盒";
    //传统足球
    public static final String MODULE_CTZQ = "传统足球";
    //充值页面
    public static final String MODULE_CZYM = "充值页面";
    //道具商城模块
    public static final String MODULE_DJSCMK = "道具商城模块";
    //登录页
    public static final String MODULE_DLY = "登录页";
    //个人中心
    public static final String MODULE_GRZX = "个人中心";
    //竞彩篮球
    public static final String MODULE_JCLQ = "竞彩篮球";
    //竞彩足球
    public static final String MODULE_JCZQ = "竞彩足球";
    //全部玩法页面
    public static final String MODULE_QBWFYM = "全部玩法页面";
    //篮球加奖
    public static final String MODULE_LQJJ = "篮球加奖";
    //数据中心
    public static final String MODULE_SJZX = "数据中心";
    //筛选模块
    public static final String MODULE_SXMK = "筛选模块";
    //首页
    public static final String MODULE_SY = "首页";
    //数字彩
    public static final String MODULE_SZC = "数字彩";
    //注册页
    public static final String MODULE_ZCY = "注册页";
    //注册成功弹窗
    public static final String MODULE_ZCCGTC = "注册成功弹窗";
    //支付方式统计
    public static final String MODULE_ZFFSTJ = "支付方式统计";
    //支付中弹窗
    public static final String MODULE_ZFZTC = "支付中弹窗";
    //支付中页面
    public static final String MODULE_ZFZYM = "支付中页面";
    //章鱼加奖
    public static final String MODULE_ZYJJ = "章鱼加奖";
    //快捷投注
    public static final String MODULE_KJTZ = "快捷投注";

    /**
     * 操作按钮
     */
    public static final String BTN_LJZF = "立即支付";
    /**
     * Each BTN_ value is the last segment of a click label, or the whole label when passed
     * straight to trackClickEvent(String); the Chinese text itself is what gets reported, so
     * editing a value changes the reported name.
     */
    public static final String BTN_CZANDJ = "充值按钮点击";
    public static final String BTN_YBCZTJ = "易宝充值提交";
    public static final String BTN_WXCZTJ = "微信充值提交";
    public static final String BTN_ZFBCZTJ = "支付宝充值提交";
    public static final String BTN_ZFBZZTJ = "支付宝转账提交";
    public static final String BTN_CFTCZTJ = "财付通充值提交";
    public static final String BTN_SFTCZTJ = "盛付通充值提交";
    public static final String BTN_LQJJ = "篮球加奖";
    public static final String BTN_ZYJJ = "章鱼加奖";
    public static final String BTN_TK = "退款";
    public static final String BTN_XGG = "先逛逛";
    public static final String BTN_TCGB = "弹窗关闭";
    public static final String BTN_WSZL = "完善资料";

    /**
     * Play-type button labels used inside match and lottery screens; several repeat PLAY_TYPE_
     * values with the same text but are separate constants for the button slot.
     */
    public static final String BTN_BF = "比分";
    public static final String BTN_DXF = "大小分";
    public static final String BTN_SPFRQ = "胜平负/让球";
    public static final String BTN_SPF = "胜平负";
    public static final String BTN_BQC = "半全场";
    public static final String BTN_SFC = "胜分差";
    public static final String BTN_JJECY = "加奖二串一";
    public static final String BTN_JJEXY = "加奖二选一";
    public static final String BTN_ZJQS = "总进球数";
    public static final String BTN_SXPDSS = "上下盘单双数";
    public static final String BTN_JJSPFRQ = "加奖胜平负/让球";
    public static final String BTN_JCDG = "竞彩单关";
    public static final String BTN_JZHH = "竞足混合";
    public static final String BTN_HHGG = "混合过关";
    public static final String BTN_BDSPF = "北单胜平负";
    public static final String BTN_JJYZP = "加奖亚洲盘";
    public static final String BTN_DCBF = "单场比分";
    public static final String BTN_DGGD = "单关“更多”" ;
    public static final String BTN_DGPGD = "单关配“更多”" ;

    /**
     * The value is the exact reported text, so renaming a constant is safe but changing its string
     * splits the analytics history under two labels.
     */
    public static final String BTN_JLDG = "竞篮单关";
    public static final String BTN_JLHH = "竞篮混合";
    public static final String BTN_SFCAI = "胜负彩";
    public static final String BTN_RXJ = "任选九";
    public static final String BTN_DLT = "大乐透";
    public static final String BTN_HQYW = "获取鱼丸";
    public static final String BTN_LJCZ = "立即充值";
    public static final String BTN_SFTCZFH = "盛付通充值返回";
    public static final String BTN_TABLXJFMBC = "tab栏新加分秒必猜按钮";
    public static final String BTN_DGP = "单关配";
    public static final String BTN_JCLQ = "竞彩篮球";
    public static final String BTN_JCYX = "竞猜游戏";
    public static final String BTN_JCZQ = "竞彩足球";
    public static final String BTN_MCBSDJCAN = "每场比赛的“竞猜”按钮";
    public static final String BTN_BANNER = "banner";
    public static final String BTN_NBA = "NBA";
    public static final String BTN_FMBCKSTZMKDJ = "分秒必猜快速投注模块点击";
    public static final String BTN_FMBCKSTZGD = "分秒必猜快速投注“更多”按钮";
    public static final String BTN_ZCYYZMDJHQ = "注册页验证码点击获取";
    public static final String BTN_ZCYYYYZM = "注册页语音验证码";
    public static final String BTN_DLYZHMM = "登录页找回密码";
    public static final String BTN_DLYFH = "登录页返回";
    public static final String BTN_DLYWXDL = "登录页微信登录";
    public static final String BTN_DLYQQDL = "登录页qq登录";
    public static final String BTN_DLYZC = "登录页注册按钮";
    public static final String BTN_DLYDL = "登录页登录按钮";
    public static final String BTN_ZCYFH = "注册页返回";
    public static final String BTN_ZCYDL = "注册页登录按钮";
    public static final String BTN_SFRF = "胜负/让分";
    public static final String BTN_ZCYWXDL = "注册页微信登录";
    public static final String BTN_ZCYQQDL = "注册页qq登录";
    public static final String BTN_ZCYZYCPFWXY = "注册页章鱼彩票服务协议";
    public static final String BTN_ZCYZC = "注册页注册按钮";
    public static final String BTN_SMRZTC_TJ = "实名认证弹窗-提交按钮";
    public static final String BTN_SMRZTC_GB = "实名认证弹窗-关闭按钮";
    public static final String BTN_KQTC_YSJGB = "卡券弹窗-右上角关闭按钮";
    public static final String BTN_KQTC_ZBSY = "卡券弹窗-暂不使用按钮";
    public static final String BTN_KQTC_QYBZY = "卡券弹窗-确认并支付按钮";
    public static final String BTN_KQTX = "开启提醒按钮";
    public static final String BTN_QBWF = "全部玩法";
    public static final String BTN_WDLS = "五大联赛";
    public static final String BTN_CTZQ = "传统足彩";
    public static final String BTN_SYTZ = "首页-投注按钮";
    public static final String BTN_FXSXQYTZQR = "分析师详情页投注-确认按钮";
    public static final String BTN_FXSLBYTZQR = "分析师列表页投注-确认按钮";
    public static final String BTN_DDQRYZF = "订单确认页-支付按钮";
    public static final String BTN_TZQRYQD = "投注确认页-确定按钮";
    public static final String BTN_YJKS_YSJGQJC = "已经开始并开设滚球玩法的比赛，右上角“滚球竞猜”按钮";
    public static final String BTN_TZCGTQ_JXGCTC = "投注成功弹窗-继续购彩弹窗";
    public static final String BTN_TZCGTQ_DDFX = "投注成功弹窗-订单分享按钮";
    public static final String BTN_QRAN = "确认按钮";
    public static final String BTN_QXANDJ = "取消按钮点击";
    public static final String BTN_QXAN = "取消按钮";
    public static final String BTN_CZ = "充值按钮";
    public static final String BTN_FQDD = "放弃等待";
    public static final String BTN_WXCZFH = "微信充值返回";
    public static final String BTN_YBCZFH = "易宝充值返回";
    public static final String BTN_ZFBCZFH = "支付宝充值返回";
    public static final String BTN_CFTCZFH = "财付通充值返回";
    public static final String BTN_CXZF = "重新支付";
    public static final String BTN_ZFBZHFZ = "支付宝账号复制";
    public static final String BTN_ZFBZHFZGB = "支付宝账号复制关闭";
    public static final String BTN_YWCZF = "已完成支付";
    public static final String BTN_ZFBZZYFH = "支付宝转账页返回";
    public static final String BTN_CZYFH = "充值页返回";
    public static final String BTN_FMBC = "分秒必猜";
    public static final String BTN_DJSP = "点击商品";
    public static final String BTN_QB = "全部";
    public static final String BTN_ZFFS = "支付方式";
    public static final String BTN_CHHTZQYTJ = "彩红盒投注-确认提交按钮";
    public static final String BTN_JRSC_GZ = "即时、赛程中比赛的“关注”按钮";
    public static final String BTN_ACTIVATION_COUPON ="未激活卡券点击";

    /**
     * PLAY_TYPE_ values fill the middle segment of a joined label, or stand alone when a caller
     * passes one directly as the button text.
     */
    public static final String PLAY_TYPE_CTZQ = "传统足球";
    public static final String PLAY_TYPE_SSQ = "双色球";
    public static final String PLAY_TYPE_BF = "比分";
    public static final String PLAY_TYPE_DXF = "大小分";
    public static final String PLAY_TYPE_ZJQS = "总进球数";
    public static final String PLAY_TYPE_SFC = "胜分差";
    public static final String PLAY_TYPE_SFCAI = "胜负彩";
    public static final String PLAY_TYPE_RXJ = "任选九";
    public static final String PLAY_TYPE_SXPDSS = "上下盘单双数";
    public static final String PLAY_TYPE_HQYW = "获取鱼丸";
    public static final String PLAY_TYPE_TK = "退款";
    public static final String PLAY_TYPE_ZYJJ = "章鱼加奖";
    public static final String PLAY_TYPE_LQJJ = "篮球加奖";
    public static final String PLAY_TYPE_JJSPFRQ = "加奖胜平负/让球";
    public static final String PLAY_TYPE_JJYZP = "加奖亚洲盘";
    public static final String PLAY_TYPE_JJECY = "加奖二串一";
    public static final String PLAY_TYPE_JJEXY = "加奖二选一";
    public static final String PLAY_TYPE_FQDD = "放弃等待";
    public static final String PLAY_TYPE_CXZF = "重新支付";
    public static final String PLAY_TYPE_YWCZF = "已完成支付";
    public static final String PLAY_TYPE_DSFZF = "第三方支付";
    public static final String PLAY_TYPE_SYKJTZ = "首页快捷投注";
    public static final String PLAY_TYPE_SZC = "数字彩";
    public static final String PLAY_TYPE_LQYJSX = "篮球一级筛选";
    public static final String PLAY_TYPE_CHHJJTZ = "彩红盒加奖投注";
    public static final String PLAY_TYPE_CHHPTTZ = "彩红盒普通投注";
    public static final String PLAY_TYPE_SX = "筛选";
    public static final String PLAY_TYPE_JCDG = "竞彩单关";
    public static final String PLAY_TYPE_KQLBY = "卡券列表页";
    public static final String PLAY_TYPE_HHGG = "混合过关";
    public static final String PLAY_TYPE_DCBF = "单场比分";
    public static final String PLAY_TYPE_WXCZ = "微信充值";
    public static final String PLAY_TYPE_DLT = "大乐透";
    public static final String PLAY_TYPE_CFTKJCZ = "财付通快捷充值";
    public static final String PLAY_TYPE_CZYFH = "充值页返回";
    public static final String PLAY_TYPE_YBKJCZ = "易宝快捷充值";
    public static final String PLAY_TYPE_DGP = "单关配";
    public static final String PLAY_TYPE_LQEJSX = "篮球二级筛选";
    public static final String PLAY_TYPE_SPFRQ = "胜平负/让球";
    public static final String PLAY_TYPE_ZQEJSX = "足球二级筛选";
    public static final String PLAY_TYPE_JCLQ = "竞彩篮球";
    public static final String PLAY_TYPE_LQ = "篮球";
    public static final String PLAY_TYPE_SFRF = "胜负/让分";
    public static final String PLAY_TYPE_SFTKJCZ = "盛付通快捷充值";
    public static final String PLAY_TYPE_ZQ = "足球";
    public static final String PLAY_TYPE_ZQYJSX = "足球一级筛选";
    public static final String PLAY_TYPE_DSFZFFSTJ = "第三方支付方式统计";
    public static final String PLAY_TYPE_JCZQ = "竞彩足球";
    public static final String PLAY_TYPE_JLDG = "竞篮单关";
    public static final String PLAY_TYPE_FXSTJLBY = "分析师推荐列表页";
    public static final String PLAY_TYPE_FXSXQY = "分析师详情页";
    public static final String PLAY_TYPE_KQSMRZTQ = "卡券实名认证弹窗";
    public static final String PLAY_TYPE_ZFBCZ = "支付宝充值";
    public static final String PLAY_TYPE_BJDC = "北京单场";
    public static final String PLAY_TYPE_ZFBZZ = "支付宝转账";
    public static final String PLAY_TYPE_KQSMRZTC = "彩金充值选项";
    public static final String PLAY_TYPE_TCGB = "弹窗关闭";
    public static final String PLAY_TYPE_GZ = "关注";
    public static final String PLAY_TYPE_SPF = "胜平负";
    public static final String PLAY_TYPE_BQC = "半全场";
    @StringDef({PLAY_TYPE_CTZQ, PLAY_TYPE_JCZQ, PLAY_TYPE_JLDG, PLAY_TYPE_JCLQ})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayTypeName {
    }


    @StringDef({BTN_BF, BTN_BQC, BTN_CFTCZFH, BTN_CFTCZTJ, BTN_CTZQ, BTN_CXZF, BTN_CZ, BTN_CZANDJ, BTN_CZYFH,
            BTN_DCBF, BTN_DDQRYZF, BTN_DGGD, BTN_DGP, BTN_DGPGD, BTN_DJSP, BTN_DLT, BTN_DXF, BTN_FQDD, BTN_HHGG
            , BTN_HQYW, BTN_JCDG, BTN_JCLQ, BTN_JCYX, BTN_JCZQ, BTN_JJECY, BTN_JJEXY,
            BTN_JJSPFRQ, BTN_JJYZP, BTN_JLDG, BTN_JLHH, BTN_JZHH, BTN_LJCZ, BTN_LJZF, BTN_LQJJ,
            BTN_MCBSDJCAN, BTN_NBA, BTN_QB, BTN_QBWF, BTN_QRAN, BTN_QXAN, BTN_QXANDJ, BTN_RXJ, BTN_SFC
            , BTN_SFRF, BTN_SPF, BTN_SPFRQ, BTN_SYTZ, BTN_TABLXJFMBC, BTN_TCGB, BTN_TK
            , BTN_TZCGTQ_DDFX, BTN_TZCGTQ_JXGCTC, BTN_TZQRYQD, BTN_WDLS, BTN_WXCZFH, BTN_WXCZTJ, BTN_XGG
            , BTN_YBCZFH, BTN_YBCZTJ, BTN_YJKS_YSJGQJC, BTN_YWCZF, BTN_ZCYDL, BTN_ZCYFH, BTN_ZCYQQDL, BTN_ZCYWXDL
            , BTN_ZCYYYYZM, BTN_ZCYYZMDJHQ, BTN_ZCYZC, BTN_ZCYZYCPFWXY,
            BTN_ZFBCZFH, BTN_ZFBCZTJ, BTN_ZFBZHFZ, BTN_ZFBZHFZGB, BTN_ZFBZZTJ, BTN_ZFBZZYFH, BTN_ZFFS,
            BTN_ZJQS, BTN_ZYJJ})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailButton {

    }

    /**
     * 获取按钮名称
     *
     * @param module       模块
     * @param playTypeName 玩法
     * @param button       按钮
     * @return 按钮全称
     */
    public static String getButtonName(@ModuleName String module, @PlayTypeName String playTypeName, @DetailButton String button) {
        // Joins the non-empty parts in a fixed order. Example: module MODULE_SY, play type null,
        // button BTN_BANNER gives 首页-banner. With all three filled you get module-playType-button.
        StringBuilder builder = new StringBuilder();
        // TextUtils.isEmpty treats null and "" the same, so either value skips the segment and its
        // dash.
        if (!TextUtils.isEmpty(module)) {
            // The dash goes after module and play type rather than before the next part. A label
            // with a module but no button therefore ends in a dash, for example 首页- when only
            // MODULE_SY is given.
            builder.append(module + "-");
        }
        if (!TextUtils.isEmpty(playTypeName)) {
            builder.append(playTypeName + "-");
        }
        if (!TextUtils.isEmpty(button)) {
            // The button is appended without a separator, so it is always the final segment when
            // present.
            builder.append(button);
        }
        // Returns an empty string when all three inputs are null or empty; trackClickEvent then
        // sends nothing for it.
        return builder.toString();
    }

    /**
     * 神策埋点事件分发,统计用户正常点击普通按钮
     *
     * @param button 按钮名内容
     */

    public static void trackClickEvent(String button) {
        // Null or empty labels are dropped here, so the bus never receives a
        // ButtonClickSensorEvent with blank text.
        if (!TextUtils.isEmpty(button)) {
            RxBus.getDefault().send(new ButtonClickSensorEvent(button));
        }
    }


    /**
     * 通过模块，玩法 按钮拼接按钮名称
     *
     * @param module       模块
     * @param playTypeName 玩法
     * @param detailButton 按钮
     */
    public static void trackClickEvent(@ModuleName String module, @PlayTypeName String playTypeName, @DetailButton String detailButton) {
        // Delegates joining to getButtonName and sending to the single-argument overload, so both
        // overloads apply the same empty-label guard.
        String buttonName = getButtonName(module, playTypeName, detailButton);
        trackClickEvent(buttonName);
    }


    /**
     * 神策埋点事件分发,统计弹窗有button的点击
     *
     * @param messageData 弹窗数据
     * @param isPositive  true:主按钮，false:次按钮
     */
    public static void trackDialogClickEvent(MessageData messageData, boolean isPositive) {
        // A null MessageData ends the call silently with no event.
        if (messageData != null) {
            String id = messageData.getMessageId();
            int level = messageData.getMessageLevel();
            String referrer = messageData.getReferrer();

            // Chooses which button's server-supplied id identifies the click: the primary one when
            // isPositive is true, the secondary one otherwise.
            String buttonId;
            if(isPositive) {
                buttonId = messageData.getPrimaryButtonId();
            } else {
                buttonId = messageData.getSecondaryButtonId();
            }
            // The click is reported only if the chosen button has a non-empty id. A dialog whose
            // secondary id is empty therefore sends nothing when isPositive is false.
            if (!TextUtils.isEmpty(buttonId)) {
                // Uses the four-argument DialogSensorEvent constructor with the message id, button
                // id and referrer; the level read above is not included. The last argument is
                // false, where trackDialogShowEvent passes true.
                DialogSensorEvent eventMessage = new DialogSensorEvent(id, buttonId, referrer, false);
                RxBus.getDefault().send(eventMessage);
            }
        }
    }

    /**
     * 神策埋点事件分发,统计有按钮的弹窗的展示
     *
     * @param messageData 弹窗数据
     */
    public static void trackDialogShowEvent(MessageData messageData) {
        // Like the click path, a null MessageData produces no event.
        if (messageData != null) {
            String id = messageData.getMessageId();
            int level = messageData.getMessageLevel();
            String content = messageData.getPop_window_content_type();
            String referrer = messageData.getReferrer();

            // Only dialogs with at least one non-empty button id count as shown. If both the
            // primary and secondary ids are empty, no show event is sent, even though the dialog
            // was displayed.
            if (!TextUtils.isEmpty(messageData.getPrimaryButtonId()) || !TextUtils.isEmpty(messageData.getSecondaryButtonId())) {
                // The show event uses the five-argument constructor, so it carries level and
                // content type on top of id and referrer, with true as the final argument.
                DialogSensorEvent eventMessage = new DialogSensorEvent(id, level, content, referrer, true);
                RxBus.getDefault().send(eventMessage);
            }
        }
    }


    /**
     * 用于统计没有数据返回的本地弹窗
     *
     * @param pop_window_id 弹窗ID
     * @param is_show       是否为展示事件
     * @param referrer      referrer
     */
    public static void trackLocalDialogEvent(String pop_window_id, boolean is_show, String referrer) {
        // Has no null or empty checks, unlike the MessageData-based methods: every call sends
        // exactly one DialogSensorEvent built from the given id, flag and referrer.
        DialogSensorEvent eventMessage = new DialogSensorEvent(pop_window_id, is_show, referrer);
        RxBus.getDefault().send(eventMessage);
    }


    /**
     * 埋点分享按钮的时候直接调用此方法
     *
     * @param shareEventMessage 分享事件
     */
    public static void trackShareEvent(ShareSensorEvent shareEventMessage) {
        // Forwards the caller-built event unchanged, with no null check or filtering here; the
        // caller fills in all share fields before calling.
        RxBus.getDefault().send(shareEventMessage);
    }


}
