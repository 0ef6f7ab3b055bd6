package com.zenvavex.httpclient.model.httprequest;

/**
 * One row of the 600203 FISH_BALL_DETAIL list; direction 2 is income.
 */
public class FishBallDetail {

    public String discription;
    public String balance;
    public String amount;
    /**
     * Only the value 2 is given a meaning here: income.
     */
    public int direction;
    public String time;
}
