/*
 * Holds three counters (ongoing follow matches, follow reminders and orders awaiting a draw) as
 * strings behind getters and setters, with no parcelling. All three start null, so callers that
 * parse them as numbers must handle null and non-numeric text.
 */
package com.zenvavex.httpclient.model.httpresponse;

public class UserRecordNum {

    /**
     * 跟买进行中
     */
    private String ongoingFollowMatchCount;
    /**
     * 跟买提醒
     */
    private String futureFollowMatchCount;
    /**
     * 待开奖
     */
    private String pendingOrderCount;

    public String getFutureFollowMatchCount() {
        return futureFollowMatchCount;
    }

    public void setFutureFollowMatchCount(String futureFollowMatchCount) {
        this.futureFollowMatchCount = futureFollowMatchCount;
    }

    public String getOngoingFollowMatchCount() {
        return ongoingFollowMatchCount;
    }

    public void setOngoingFollowMatchCount(String ongoingFollowMatchCount) {
        this.ongoingFollowMatchCount = ongoingFollowMatchCount;
    }

    public String getPendingOrderCount() {
        return pendingOrderCount;
    }

    public void setPendingOrderCount(String pendingOrderCount) {
        this.pendingOrderCount = pendingOrderCount;
    }

}
