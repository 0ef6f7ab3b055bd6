package com.zenvavex.httpclient.model.httpresponse;

import java.util.List;

/**
 * 200055: the date range of the result / schedule strip, the current and displayed day and
 * the days without matches (yyyy-MM-dd).
 */
public class MatchCalenderInfoResponse {

    private String startDate;
    private String endDate;
    private String currentDate;
    private String displayDate;
    /**
     * Plain yyyy-MM-dd strings, not parsed here. An empty list means every day in the range has
     * matches.
     */
    private List<String> emptyDateList;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public List<String> getEmptyDateList() {
        return emptyDateList;
    }
}
