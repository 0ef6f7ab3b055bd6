/*
 * Loads the Asian-handicap odds for the match named by the hosting FbDataCenterActivity, turns
 * each company entry into a bean holding a current line, a previous line and three trend flags,
 * and lists the beans in a vertical RecyclerView. onCreate copies the match ids, onCreateView
 * binds the empty-state views and sets up the list with its adapter, and onViewCreated or refresh
 * calls getData. The response is turned into a JSONObject, rebuilt into the shared list by
 * initViewWithData, and then passed to the listener with index 2. The listener also hears whether
 * the list is empty, after both success and error.
 */
package com.zy.fbcenter.fragments.yapei;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.model.httpresponse.ZYAhpCompanyDetailsBean;
import com.zenvavex.httpclient.model.httpresponse.ZYAhpCopyResponseBean;
import com.zenvavex.httpclient.model.httpresponse.ZYAhpOddHistoryBean;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.zenvavex.httpclient.utils.JsonUtil;
import com.zy.fbcenter.R;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.fbcenter.adapters.yapei.ZYAhpCommonAdapter;
import com.zy.fbcenter.fragments.FbBaseFragment;
import com.zy.fbcenter.interfaces.OnZYDataCallBackListener;
import com.zy.fbcenter.interfaces.SwipeRefreshInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 即时亚盘
 *
 */
public class ZYAhpFirstFragment extends FbBaseFragment implements SwipeRefreshInterface{


    private View mContentView;
    /**
     * Backing list shared with the adapter; initViewWithData clears and refills this same
     * instance, so it must not be replaced, or the adapter would keep showing the old list.
     */
    private List<ZYAhpCompanyDetailsBean> list = null;
    private ZYAhpCommonAdapter adapter = null;


    /**
     * Copied from the activity in onCreate; they stay null if the fragment is hosted elsewhere and
     * are then sent to the request as null.
     */
    private String matchId, mLotteryType, mUnionMatchId;
    private Context context;
    /**
     * Reset to 0 by every getData call, so only the first page is ever requested.
     */
    private int indexPage;


    /**
     * Gets parsed data and empty-state changes; may be null, so every call site checks it first.
     */
    public OnZYDataCallBackListener listener = null;
    public void setOnZYDataCallBackListener(OnZYDataCallBackListener listener){
        this.listener = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Only this activity type supplies the ids; any other host leaves them unset.
        if(context instanceof FbDataCenterActivity){
            matchId = ((FbDataCenterActivity) context).getMatchId();
            mLotteryType = ((FbDataCenterActivity) context).getLotteryType();
            mUnionMatchId = ((FbDataCenterActivity) context).getMUnionMatchId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fb_zy_ahp_all, container, false);
        // initViews reads from mContentView, so the inflate above has to run first.
        initViews();
        initXRecycleView(mContentView);
        return mContentView;
    }

    private FrameLayout mFlDefaultEmpty;
    private LinearLayout mLlDefaultEmpty;
    private TextView mTvDefaultContent;
    private ProgressBar mPbDefaultLoading;

    @Override
    public void initViews() {
        mFlDefaultEmpty = (FrameLayout) mContentView.findViewById(R.id.fl_default_empty);
        mLlDefaultEmpty = (LinearLayout)mContentView.findViewById(R.id.ll_default_empty);
        mTvDefaultContent = (TextView)mContentView.findViewById(R.id.tv_default_content);
        mPbDefaultLoading = (ProgressBar)mContentView.findViewById(R.id.pb_default_loading);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, after onCreateView has created xRecyclerview, the adapter and
        // the empty-state views that the response handler touches.
        getData();
    }


    /**
     * 初始化列表
     */
    private RecyclerView xRecyclerview;
    private void initXRecycleView(View view) {
        xRecyclerview = (RecyclerView) view.findViewById(R.id.xRecyclerview);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //意思是启动自带的滚动条动画
        layoutManager.setSmoothScrollbarEnabled(true);
        xRecyclerview.setLayoutManager(layoutManager);
        // 作用是设置嵌套滑动是否可用
        xRecyclerview.setNestedScrollingEnabled(false);
        xRecyclerview.setHasFixedSize(false);
        // 作用是item增删动画，如果调用adapter的
        // notifyItemRemove(pos)、notifyItemInsert(pos)
        // 相应的添加删除动画就会显示，如果调用notifyDataSetChanged()的话就不会有动画
        xRecyclerview.setItemAnimator(new DefaultItemAnimator());

        // Created before any request starts, so the callbacks and initViewWithData always find a
        // non-null list.
        list = new ArrayList<>();
        //设置适配器
        adapter = new ZYAhpCommonAdapter(context, list);
        xRecyclerview.setAdapter(adapter);

    }


    @Override
    public void refresh() {
         getData();
    }


    /**
     * 获取 亚盘 出盘 数据
     */
    protected void getData() {
        // Each load or refresh starts again from page 0.
        indexPage = 0;
        LotterHttpClient.getInstance(context).getAhpOddListInfomation(mUnionMatchId, matchId, mLotteryType,indexPage, new QapiNetworkServiceCallBack<ZYAhpCopyResponseBean>() {
            @Override
            public void onQapiServiceFinished(ZYAhpCopyResponseBean result) {
                try{
                    // The bean is serialised to a string and parsed again so its fields can be
                    // read by key; any failure here or in the listener lands in the catch and
                    // nothing more is shown or forwarded.
                    JSONObject dataObject = new JSONObject(JsonUtil.getInstance().converData2String(result));
                    initViewWithData(dataObject);
                    if(listener != null){
                        // Index 2 makes ZYAhpFragment fill its bottom panel from the stats array
                        // "last".
                        listener.onDataCallBack(dataObject,2);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onQapiServiceError(int errorCode, String msg) {
                ToastUtils.showShort(msg);
                // On error the list keeps its earlier rows, so the listener is told the view is
                // empty only if nothing has been loaded yet.
                if(list.size() == 0){
                    if(listener != null)
                        listener.onViewHiddenStatusChange(true);
                }else{
                    if(listener != null)
                        listener.onViewHiddenStatusChange(false);
                }
            }
        });
    }


    /**
     * Also called by ZYAhpFragment with its stored JSON when the tab is switched. A missing key or
     * a bad number throws into the catch partway through, leaving the list partly rebuilt without
     * a notify or an empty-state update.
     */
    public void initViewWithData(JSONObject object){
        try {
            list.clear();
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ZYAhpCompanyDetailsBean bean = new ZYAhpCompanyDetailsBean();
                bean.setCompanyName(jsonObject.getString("companyName"));
                bean.setCompanyId(jsonObject.getString("companyId"));
                bean.setCompanyType(jsonObject.getString("companyType"));
                bean.setLatestUpdateTime(jsonObject.getString("latestUpdateTime"));
                // Among the oddHistory entries, historyType 3 fills the current line and
                // historyType 2 the previous ("Pre") line; other types are skipped, and if a type
                // appears twice the later entry wins.
                JSONArray jsonArray1 = jsonObject.getJSONArray("oddHistory");
                ZYAhpOddHistoryBean bean1 = new ZYAhpOddHistoryBean();
                String dangqianPanKou = null, dangQianZhuDui = null,dangQianKedui = null ;
                String panKou = null, zhuDui= null,keDui = null;
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                    int historyType = jsonObject1.getInt("historyType");
                    if (historyType == 3) {
                        bean1.setHome(jsonObject1.getString("home"));
                        bean1.setAway(jsonObject1.getString("away"));
                        bean1.setHandicap(jsonObject1.getString("handicapName"));

                        dangqianPanKou = jsonObject1.getString("handicapTrend");
                        dangQianZhuDui= jsonObject1.getString("homeTrend");
                        dangQianKedui= jsonObject1.getString("awayTrend");

                    }
                    if (historyType == 2) {
                        bean1.setHomePre(jsonObject1.getString("home"));
                        bean1.setAwayPre(jsonObject1.getString("away"));
                        bean1.setHandicapPre(jsonObject1.getString("handicapName"));

                        panKou= jsonObject1.getString("handicapTrend");
                        zhuDui= jsonObject1.getString("homeTrend");
                        keDui= jsonObject1.getString("awayTrend");
                    }
                }
                // Trends are computed only when both the type-3 and the type-2 entry gave a
                // handicapTrend; otherwise all three trends are "2".
                if(!TextUtils.isEmpty(dangqianPanKou) && !TextUtils.isEmpty(panKou)){

                    // Equal handicap trends give handicap trend "2", and each side's trend then
                    // compares the type-2 value with the type-3 value: larger gives "3", smaller
                    // "1", equal "2". For example, a type-2 homeTrend of 5 against a type-3
                    // homeTrend of 3 sets zhuDui to "3". Integer.parseInt throws on null or
                    // non-integer text, which ends the whole parse in the catch.
                    if(Integer.parseInt(dangqianPanKou) == Integer.parseInt(panKou)){
                        panKou = "2";

                        if(Integer.parseInt(zhuDui) > Integer.parseInt(dangQianZhuDui)) ///水位
                            zhuDui = "3";
                        else if(Integer.parseInt(zhuDui) < Integer.parseInt(dangQianZhuDui)) ///水位
                            zhuDui = "1";
                        else if(Integer.parseInt(zhuDui) == Integer.parseInt(dangQianZhuDui)) ///水位
                            zhuDui = "2";

                        if(Integer.parseInt(keDui) > Integer.parseInt(dangQianKedui)) ///水位
                            keDui = "3";
                        else if(Integer.parseInt(keDui) < Integer.parseInt(dangQianKedui)) ///水位
                            keDui = "1";
                        else if(Integer.parseInt(keDui) == Integer.parseInt(dangQianKedui)) ///水位
                            keDui = "2";



                        bean1.setHomeTrend(zhuDui);
                        bean1.setAwayTrend(keDui);
                        bean1.setHandicapTrend(panKou);
                    }else{
                        // When the two handicap trends differ, both sides become "2" and the
                        // handicap trend keeps the raw type-2 value.
                        bean1.setHomeTrend("2");
                        bean1.setAwayTrend("2");
                        bean1.setHandicapTrend(panKou);
                    }
                }else{

                    bean1.setHomeTrend("2");
                    bean1.setAwayTrend("2");
                    bean1.setHandicapTrend("2");
                }

                bean.setOddHistory(bean1);
                list.add(bean);
            }
            // The adapter is notified only when rows exist; an empty result hides the RecyclerView
            // instead.
            if(list.size() == 0){
                if(listener != null)
                    listener.onViewHiddenStatusChange(true);
                xRecyclerview.setVisibility(View.GONE);
            }else{
                if(listener != null)
                    listener.onViewHiddenStatusChange(false);
                xRecyclerview.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            // list is never null at this point, so this is true exactly when no company entries
            // were parsed.
            boolean isEmpty = list == null || list.size() <= 0;
            setEmptyStatus(isEmpty);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setEmptyStatus(boolean isEmpty) {

        // Empty: show the placeholder frame with its message layout and hide the loading spinner.
        // Not empty: hide the whole frame.
        if(isEmpty){
            mFlDefaultEmpty.setVisibility(View.VISIBLE);
            mPbDefaultLoading.setVisibility(View.GONE);
            mLlDefaultEmpty.setVisibility(View.VISIBLE);
        }else{
            mFlDefaultEmpty.setVisibility(View.GONE);
        }
    }

}
