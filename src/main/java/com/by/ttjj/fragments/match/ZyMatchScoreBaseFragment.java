/*
 * Shared base for the match score list fragments. It switches the loading, data and empty views,
 * choosing the empty text from the page index and whether a filter is active. It opens the filter
 * screen for a result, sends follow or start-reminder toggles and writes a success back into the
 * match model and its views, and opens the football or basketball data center. It also narrows
 * match lists, grouped or flat, by league name. setViewStatus clears isFirst on every call, so
 * isFirst is true only until the first view state is applied.
 */
package com.by.ttjj.fragments.match;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.by.ttjj.R;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.fragments.BaseFragment;
import com.by.ttjj.utils.UserProtocolErrorUtils;
import com.zenvavex.httpclient.mapi.MapiNetworkService;
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack;
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper;
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo;
import com.zenvavex.httpclient.model.score.ZyScoreMatchList;
import com.belromex.commons.eventbus.util.SensorTrackClickUtil;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.zybkdatacenter.activity.BkDataCenterActivity;

import java.util.ArrayList;

public class ZyMatchScoreBaseFragment  extends BaseFragment {
    /**
     * Starts true and is set to false at the end of every setViewStatus call, whatever status is
     * passed.
     */
    public boolean isFirst = true;
    protected boolean isRequest = false;
    /**
     * Request code handed to startActivityForResult in gotoFilterActivity, so the filter screen's
     * result comes back tagged with this value.
     */
    protected static final int FILTER_REQUEST_CODE=100;
    @BindView(R.id.rl_data_layout)
    public RelativeLayout rlDataLayout;
    @BindView(R.id.pb_loading)
    public ProgressBar pbLoading;
    @BindView(R.id.tv_kong)
    public TextView tvKong;

    /**
     * Status 0 shows only the progress bar, 1 only the data layout and 2 only the empty text. Any
     * other status changes no visibility. For status 2, index 0 to 2 share one unfiltered message
     * and index 3 has its own, while isFilter swaps either one for the common filtered message.
     */
    public void setViewStatus(int status,int index,boolean isFilter){
        switch (status){
            case 0:
                pbLoading.setVisibility(View.VISIBLE);
                tvKong.setVisibility(View.GONE);
                rlDataLayout.setVisibility(View.GONE);
                break;
            case 1:
                pbLoading.setVisibility(View.GONE);
                tvKong.setVisibility(View.GONE);
                rlDataLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                pbLoading.setVisibility(View.GONE);
                rlDataLayout.setVisibility(View.GONE);
                tvKong.setVisibility(View.VISIBLE);
                // An index outside 0..3 leaves the previous empty text in place and only makes it
                // visible.
                switch (index){
                    case 0:
                    case 1:
                    case 2:
                        if(!isFilter){
                            tvKong.setText("当日无比赛");
                        }else{
                            tvKong.setText("暂无相关比赛");
                        }
                        break;
                    case 3:
                        if(!isFilter){
                            tvKong.setText("暂无关注比赛");
                        }else{
                            tvKong.setText("暂无相关比赛");
                        }
                        break;
                }
                break;
        }
        // Runs for every status, including ones that matched no case.
        isFirst=false;
    }

    /**
     * 跳转赛事筛选
     * @param leaguesData 联赛数据
     * @param todayMatchData 赛程筛选数据
     * @param type 赛程类型
     * @param index 模块类型
     * @param isAllSelect 是否全选
     * @param isLeaguesSelect 是否默认过滤传递的data
     */
    public void gotoFilterActivity(ArrayList<String> leaguesData,ArrayList<FilterBean> todayMatchData,int type,int index,boolean isAllSelect,boolean isLeaguesSelect){
        // Each argument is stored under a key read from the filter activity's companion object, so
        // the receiving screen reads them by key, not by position.
        Intent intent=new Intent(getContext(), ZyMatchFilterActivity.class);
        intent.putStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA(),leaguesData);
        intent.putParcelableArrayListExtra(ZyMatchFilterActivity.Companion.getTODAY_MATCH_DATA(),todayMatchData);
        intent.putExtra(ZyMatchFilterActivity.Companion.getTYPE(),type);
        intent.putExtra(ZyMatchFilterActivity.Companion.getINDEX(),index);
        intent.putExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(),isAllSelect);
        intent.putExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(),isLeaguesSelect);
        // The result arrives in onActivityResult carrying FILTER_REQUEST_CODE.
        startActivityForResult(intent,FILTER_REQUEST_CODE);
    }

    /**
     * 用户关注或者开场提醒方法
     */
    public void startUserFollowOrRemindRequest(String followType, String sportType, int index,
                                               boolean isCheck, String unionMatchId,
                                               ZyScoreMatchInfo matchInfo, View view,
                                               RelativeLayout llRightFlag) {
        // isCheck is the current selected state, so "0" is sent when the item is selected and "1"
        // when it is not. The callback runs later and uses the captured view, matchInfo and
        // llRightFlag.
        MapiNetworkService.getInstance(getContext()).startUserFollowOrRemindRequest(followType, isCheck ? "0" : "1", sportType, unionMatchId, null, new MapiNetworkServiceCallBack() {
            @Override
            public void onMapiServiceFinished(ResponseDataWrapper dataWarpper) {
                // Only response code 0 flips the view and updates the model. Every response still
                // goes through ProtocolFinishUnifiedFunc.
                if (dataWarpper.getCode() == 0) {
                    view.setSelected(!isCheck);
                    // followType "1" updates followed. Any other followType is treated as a
                    // reminder and updates notified.
                    if (followType.equals("1")) {
                        matchInfo.followed = view.isSelected() ? 1 : 0;
                        // On pages 0 and 1, a match that has just been unfollowed and has
                        // matchStatus 6 has its follow view and right flag hidden.
                        if ((index==1||index==0)&&matchInfo.followed == 0 && matchInfo.matchStatus == 6) {
                            view.setVisibility(View.GONE);
                            llRightFlag.setVisibility(View.GONE);
                        }

                    } else {
                        matchInfo.notified = view.isSelected() ? 1 : 0;
                    }
                }
                UserProtocolErrorUtils.Companion.ProtocolFinishUnifiedFunc(getActivity(),dataWarpper);
            }

            @Override
            public void onMapiServiceError(int errorCode, Object noticeInfo) {

                UserProtocolErrorUtils.Companion.ProtocolError(ZyMatchScoreBaseFragment.this,errorCode,noticeInfo);
            }
        });
        // Tracking runs as soon as the request is sent, without waiting for the response. Only
        // index 1 and 2 get a label. Any other index leaves type empty, and the check below then
        // skips tracking.
        String type = "";
        switch (index) {
            case 1:
                type = "即时";
                break;
            case 2:
                type = "赛程";
                break;
        }
        String eventName;
        // sportType "1" is football and any other value is basketball. For example, sportType "1",
        // index 1 and followType "1" track the football instant-follow event.
        if (sportType.equals("1")) {
            eventName = "比赛列表-足球-" + type + "关注";
        } else {
            eventName = "比赛列表-篮球-" + type + "关注";
        }
        if (followType.equals("1")&& !TextUtils.isEmpty(type)) {
            SensorTrackClickUtil.trackClickEvent(eventName);
        }

    }

    /**
     * 特定页面跳转
     */
    public void gotoDataCenter(int index, ZyScoreMatchInfo matchInfo) {
        // Index 1 opens the football data center with lotteryType "1". Any other index opens the
        // basketball data center on the tab given by BK_TAB_GAI_KUAN.
        if (index == 1) {
            Intent intent = new Intent(getContext(), FbDataCenterActivity.class);
            intent.putExtra("lotteryType", "1");
            intent.putExtra("unionMatchId", matchInfo.unionMatchId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), BkDataCenterActivity.class);
            intent.putExtra("unionMatchId", matchInfo.unionMatchId);
            intent.putExtra("index", BkDataCenterActivity.Companion.getBK_TAB_GAI_KUAN());
            startActivity(intent);
        }
    }

    /**
     * 联赛过滤
     */
    public ArrayList<ZyScoreMatchList> filterMatchGroup(ArrayList<ZyScoreMatchList> finalDatas, ArrayList<String> datas, int index){
        // An empty league list returns the input list itself, unfiltered.
        if(datas.size()!=0){
            ArrayList<ZyScoreMatchList> data=new ArrayList<>();
            for(ZyScoreMatchList matchList:finalDatas){
                ArrayList<ZyScoreMatchInfo> allDatas=matchList.matchList;
                ArrayList<ZyScoreMatchInfo> newDatas=new ArrayList<>();
                for (ZyScoreMatchInfo info:allDatas){
                    // Matching is an exact string comparison on leagueName.
                    if(datas.contains(info.leagueName)){
                        // Index 0 keeps every matching league entry and index 1 keeps only entries
                        // with hasGame 1. Any other index keeps nothing, so the result is empty.
                        switch (index){
                            case 0:
                                newDatas.add(info);
                                break;
                            case 1:
                                if(info.hasGame==1){
                                    newDatas.add(info);
                                }
                                break;
                        }
                    }
                }
                // Groups with no surviving matches are dropped. count is copied from the source
                // group, so a group of 3 matches reduced to 1 still carries its original count.
                if(newDatas.size()>0){
                    ZyScoreMatchList model=new ZyScoreMatchList();
                    model.timeType=matchList.timeType;
                    model.date=matchList.date;
                    model.count=matchList.count;
                    model.matchList=newDatas;
                    data.add(model);
                }
            }
            finalDatas=data;
        }
        return finalDatas;
    }

    /**
     * 联赛过滤
     */
    public ArrayList<ZyScoreMatchInfo> filterMatch(ArrayList<ZyScoreMatchInfo> finalDatas,ArrayList<String> datas,int index){
        // Same filtering as filterMatchGroup on a flat list. An empty league list returns
        // finalDatas unchanged.
        if(datas.size()!=0){
            ArrayList<ZyScoreMatchInfo> newDatas=new ArrayList<>();
            for(ZyScoreMatchInfo info:finalDatas){
                if(datas.contains(info.leagueName)){
                    switch (index){
                        case 0:
                            newDatas.add(info);
                            break;
                        case 1:
                            if(info.hasGame==1){
                                newDatas.add(info);
                            }
                            break;
                    }
                }
            }
            finalDatas=newDatas;
        }
        return finalDatas;
    }

    /**
     * 获取星期
     */
    public String getWeekStr(int week){
        String weekStr="";
        String[] arr={"日","一","二","三","四","五","六"};
        try{
            // week 1 maps to arr[0] and 7 to arr[6]. Any other value throws an index exception,
            // which is caught, and the empty string is returned.
            weekStr=arr[week-1];
        }catch (Exception e){
            e.printStackTrace();
        }
        return weekStr;
    }
}
