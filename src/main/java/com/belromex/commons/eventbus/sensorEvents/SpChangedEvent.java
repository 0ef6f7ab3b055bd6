/*
 * Carries a change to SP data, as a flag plus two lists typed for added SP entries and for regular
 * SP entries. Every field is set through its own setter, and both lists start as null. Nothing in
 * the class ties isAdd to which list is filled, so a reader has to check each list for null. The
 * lists are stored and returned as the same references the caller passed in.
 */
package com.belromex.commons.eventbus.sensorEvents;

import com.zenvavex.httpclient.model.httpresponse.CurrentFbAddSp;
import com.zenvavex.httpclient.model.httpresponse.CurrentFbSp;

import java.util.ArrayList;

/**
 * SP 变动事件
 */

public class SpChangedEvent {
    private boolean isAdd;
    private ArrayList<CurrentFbAddSp> fbMatchAddSpList;
    private ArrayList<CurrentFbSp> fbMatchSpList;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public ArrayList<CurrentFbAddSp> getFbMatchAddSpList() {
        return fbMatchAddSpList;
    }

    public void setFbMatchAddSpList(ArrayList<CurrentFbAddSp> fbMatchAddSpList) {
        this.fbMatchAddSpList = fbMatchAddSpList;
    }

    public ArrayList<CurrentFbSp> getFbMatchSpList() {
        return fbMatchSpList;
    }

    public void setFbMatchSpList(ArrayList<CurrentFbSp> fbMatchSpList) {
        this.fbMatchSpList = fbMatchSpList;
    }
}
