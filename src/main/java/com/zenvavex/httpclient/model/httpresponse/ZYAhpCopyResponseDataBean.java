package com.zenvavex.httpclient.model.httpresponse;

import java.io.Serializable;
import java.util.List;

/**
 * A company of the 200009 Asian-handicap list. The yapei screens read it back as JSON (keys
 * companyId, companyName, companyType, latestUpdateTime, oddHistory); Serializable so that
 * ZYAhpCopyResponseBean can write it with Parcel.writeList.
 */
public class ZYAhpCopyResponseDataBean implements Serializable {

    /**
     * The field names are the JSON keys the yapei screens read back, so renaming one breaks them.
     */
    private String companyId;
    private String companyName;
    private String companyType;
    private String latestUpdateTime;
    /**
     * OddHistory must stay Serializable as well. Serializing the company fails on any element of
     * this list that is not.
     */
    private List<OddHistory> oddHistory;

    /**
     * One odd of the company; historyType 1 initial, 2 previous, 3 current.
     */
    public static class OddHistory implements Serializable {
        private String historyType;
        private String home;
        private String away;
        private String handicapName;
        private String homeTrend;
        private String awayTrend;
        private String handicapTrend;
    }
}
