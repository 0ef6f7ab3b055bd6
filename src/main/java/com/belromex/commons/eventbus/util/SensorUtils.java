/*
 * Builds the page-transfer event that SensorsEventSubscriber reports as sa10006. Its common_params
 * list holds three name/value entries in a fixed order: match_id, src_page and dst_page. The
 * source and destination page codes are converted to display names through a fixed lookup table,
 * and any code not in the table becomes an empty string.
 */
package com.belromex.commons.eventbus.util;

import com.belromex.commons.eventbus.message.PageTransferBean;
import com.belromex.commons.eventbus.sensorEvents.PageTransferSensorEvent;

import java.util.ArrayList;

public class SensorUtils {

    /**
     * 把跳转的数据保存的bean对象
     *
     * @param matchId 比赛id
     * @param srcPage 源界面代码
     * @param dstPage 目的界面代码
     * @return 页面跳转事件
     */
    public static PageTransferSensorEvent getPageTransMessage(String matchId, String srcPage, String dstPage) {

        // matchId is stored unchanged, so a null id becomes a null value in the match_id entry.
        PageTransferSensorEvent messageEvent = new PageTransferSensorEvent();
        // The capacity of 3 matches the three entries added below.
        ArrayList<PageTransferBean> info = new ArrayList<>(3);

        // 放入比赛id
        PageTransferBean idInfo = new PageTransferBean();
        idInfo.setName("match_id");
        idInfo.setValue(matchId);
        info.add(idInfo);

        // 源界面链接id
        PageTransferBean srcInfo = new PageTransferBean();
        srcInfo.setName("src_page");
        // srcPage and dstPage must not be null, because the switch in getNameFromCode throws
        // NullPointerException on a null String.
        String src = getNameFromCode(srcPage);
        srcInfo.setValue(src);
        info.add(srcInfo);

        // 目的界面链接id
        PageTransferBean dstInfo = new PageTransferBean();
        dstInfo.setName("dst_page");
        String dst = getNameFromCode(dstPage);
        dstInfo.setValue(dst);
        info.add(dstInfo);

        // 将info 附加到bean上面
        messageEvent.setCommon_params(info);

        // A page that is not in the table still produces an entry, with an empty value, so the
        // list always holds three items.
        return messageEvent;
    }

    /**
     * 通过code获取名字
     * @param code 页面代码
     * @return 页面名字，未知代码返回空字符串
     */
    private static String getNameFromCode(String code) {

        // "" is the result for any code that no case matches.
        String name = "";

        // A String switch compares with equals, so matching is exact and case-sensitive. For
        // example, "ZYL1104" maps to its name, while "zyl1104" or " ZYL1104" returns "".
        switch (code) {

            case "ZYL1001": {
                name = "首页竞彩单关";
                break;
            }

            case "ZYL1002": {
                name = "首页单关配";
                break;
            }

            // ZYL11xx codes name the betting-play pages. The table has no entries for 1101, 1119
            // or 1120, so those codes return "".
            case "ZYL1100": {
                name = "北京单场";
                break;
            }

            case "ZYL1102": {
                name = "竞足胜平负/让球";
                break;
            }

            case "ZYL1103": {
                name = "竞彩单关";
                break;
            }

            case "ZYL1104": {
                name = "竞足比分";
                break;
            }

            case "ZYL1105": {
                name = "竞足总进球数";
                break;
            }

            case "ZYL1106": {
                name = "竞足半全场";
                break;
            }

            case "ZYL1107": {
                name = "竞足混合过关";
                break;
            }

            case "ZYL1108": {
                name = "加奖胜平负/让球";
                break;
            }

            case "ZYL1109": {
                name = "加奖单关配";
                break;
            }

            case "ZYL1110": {
                name = "加奖二选一";
                break;
            }

            case "ZYL1111": {
                name = "加奖亚洲盘";
                break;
            }

            case "ZYL1112": {
                name = "传足胜负彩";
                break;
            }

            case "ZYL1113": {
                name = "传足任选九场";
                break;
            }

            case "ZYL1114": {
                name = "竞篮胜负/让分";
                break;
            }

            case "ZYL1115": {
                name = "竞篮大小分";
                break;
            }

            case "ZYL1116": {
                name = "竞篮胜分差";
                break;
            }

            case "ZYL1117": {
                name = "竞篮混合过关";
                break;
            }

            case "ZYL1118": {
                name = "竞篮单关投注";
                break;
            }

            case "ZYL1121": {
                name = "篮球加奖2串1";
                break;
            }

            case "ZYL1122": {
                name = "篮球加奖单关";
                break;
            }

            // ZYL2000 is the only code in the 2xxx range.
            case "ZYL2000": {
                name = "爆料列表";
                break;
            }

            // The ZYL31xx live-score codes are not in numeric order, which does not affect the
            // lookup because every case ends with break.
            case "ZYL3101": {
                name = "足球比分直播";
                break;
            }

            case "ZYL3103": {
                name = "足球我的直播";
                break;
            }

            case "ZYL3102": {
                name = "篮球比分直播";
                break;
            }

            case "ZYL3104": {
                name = "篮球我的直播";
                break;
            }

            // ZYL1207–1213 are football data-center tabs, and ZYL1215–1221 below are basketball
            // ones. ZYL1214 has no case and returns "".
            case "ZYL1207": {
                name = "足球数据中心-欧赔";
                break;
            }

            case "ZYL1208": {
                name = "足球数据中心-亚盘";
                break;
            }

            case "ZYL1209": {
                name = "足球数据中心-爆料";
                break;
            }

            case "ZYL1210": {
                name = "足球数据中心-分析";
                break;
            }

            case "ZYL1211": {
                name = "足球数据中心-排行榜";
                break;
            }

            case "ZYL1212": {
                name = "足球数据中心-对阵";
                break;
            }

            case "ZYL1213": {
                name = "足球数据中心-实况";
                break;
            }

            case "ZYL1215": {
                name = "篮球数据中心-胜负";
                break;
            }

            case "ZYL1216": {
                name = "篮球数据中心-让分";
                break;
            }

            case "ZYL1217": {
                name = "篮球数据中心-大小分";
                break;
            }

            case "ZYL1218": {
                name = "篮球数据中心-战绩";
                break;
            }

            case "ZYL1219": {
                name = "篮球数据中心-积分";
                break;
            }

            case "ZYL1220": {
                name = "篮球数据中心-阵容";
                break;
            }

            case "ZYL1221": {
                name = "篮球数据中心-统计";
                break;
            }
        }

        return name;
    }

}
