/*
 * Holds the fish-ball log type code; it stays 0 (recharge) until setLogType changes it.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 鱼丸明细请求
 */
public class ZYFishBallDetailRequest {

    /** 鱼丸类型（0=充值，1=奖励、2=消费、3=过期、4=后台添加）*/
    private int logType;

    public void setLogType(int logType) {
        this.logType = logType;
    }
}
