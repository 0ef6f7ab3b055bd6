/*
 * Holds the match id and source page for a click on the baoliao button, as plain getters and
 * setters over two strings.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 点击爆料按钮的事件
 *
 * matchId：赛事ID
 * referrer：来源页面
 */
public class BaoliaoOnClickSensorEvent extends BaseSensorEvent {
    private String matchId;
    private String referrer;

    public BaoliaoOnClickSensorEvent() {
    }

    /**
     * This delegates to the two-argument constructor, so referrer starts as null until setReferrer
     * is called.
     */
    public BaoliaoOnClickSensorEvent(String matchId) {
        this(matchId, null);
    }

    public BaoliaoOnClickSensorEvent(String matchId, String referrer) {
        this.matchId = matchId;
        this.referrer = referrer;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
