/*
 * Loads one page of per-company odds for a match and shows one row for each odds entry whose
 * historyType is 3, in a vertical list. The match, union match and lottery identifiers come from
 * the hosting FbDataCenterActivity in onCreate. onCreateView builds the empty-state views and the
 * list, then getData requests page 0. A successful response is turned into JSON, parsed into the
 * list handed to the adapter, and then passed to the optional listener with tag 0. refresh sends
 * the same request again, and its result replaces the list contents.
 */
package com.zy.fbcenter.fragments.yapei;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zy.fbcenter.adapters.yapei.ZYAhpAllAdapter;
import com.zy.fbcenter.fragments.FbBaseFragment;
import com.zy.fbcenter.interfaces.OnZYDataCallBackListener;
import com.zy.fbcenter.interfaces.SwipeRefreshInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述：数据中心-亚赔
 */

public class ZYAhpAllFragment extends FbBaseFragment implements SwipeRefreshInterface {

    private View mContentView;
    private RecyclerView xRecyclerview;
    private ZYAhpAllAdapter adapter = null;
    /**
     * These stay null when the host is not FbDataCenterActivity, and the request is then sent with
     * null identifiers.
     */
    private String matchId, mUnionMatchId, mLotteryType;
    private List<ZYAhpCompanyDetailsBean> list = null;
    private Context context;
    /**
     * Every request sets this to 0 first, so only page 0 is ever asked for.
     */
    private int indexPage = -1;
    /**
     * Optional, and every use is null-checked. It gets the parsed response, and a flag that is
     * true when no rows were found.
     */
    public OnZYDataCallBackListener listener = null;
    private FrameLayout mFlDefaultEmpty;
    private LinearLayout mLlDefaultEmpty;
    private TextView mTvDefaultContent;
    private ProgressBar mPbDefaultLoading;

    public void setOnZYDataCallBackListener(OnZYDataCallBackListener onZYDataCallBackListener) {
        listener = onZYDataCallBackListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is read once here. The identifiers below are filled only when the fragment
        // sits in FbDataCenterActivity.
        context = getContext();
        if (context instanceof FbDataCenterActivity) {
            matchId = ((FbDataCenterActivity) context).getMatchId();
            mLotteryType = ((FbDataCenterActivity) context).getLotteryType();
            mUnionMatchId = ((FbDataCenterActivity) context).getMUnionMatchId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views and the list must exist before getData runs, because its callbacks write to
        // the list and to the empty-state views.
        mContentView = inflater.inflate(R.layout.fb_zy_ahp_all, container, false);
        initViews();
        initXRecycleView(mContentView);
        getData();
        return mContentView;
    }

    @Override
    public void initViews() {
        mFlDefaultEmpty = (FrameLayout) mContentView.findViewById(R.id.fl_default_empty);
        mLlDefaultEmpty = (LinearLayout) mContentView.findViewById(R.id.ll_default_empty);
        mTvDefaultContent = (TextView) mContentView.findViewById(R.id.tv_default_content);
        mPbDefaultLoading = (ProgressBar) mContentView.findViewById(R.id.pb_default_loading);
    }

    private void initXRecycleView(View mContentView) {
        xRecyclerview = mContentView.findViewById(R.id.xRecyclerview);
        LinearLayoutManager mHorizontalManager = new LinearLayoutManager(getActivity());
        mHorizontalManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHorizontalManager.setSmoothScrollbarEnabled(true);
        xRecyclerview.setLayoutManager(mHorizontalManager);
        xRecyclerview.setHasFixedSize(false);
        xRecyclerview.setNestedScrollingEnabled(false);
        xRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // This list is handed to the adapter. initViewWithData and the error callback both read
        // it, so it must be set before any response arrives.
        list = new ArrayList<>();
        adapter = new ZYAhpAllAdapter(getActivity(), list);
        xRecyclerview.setAdapter(adapter);
    }

    private void getData() {
        indexPage = 0;
        // The callback gets either the response bean or an error code and message, and the two
        // paths update the views differently.
        LotterHttpClient.getInstance(context).getAhpOddListInfomation(mUnionMatchId,
                matchId, mLotteryType, indexPage, new QapiNetworkServiceCallBack<ZYAhpCopyResponseBean>() {
                    @Override
                    public void onQapiServiceFinished(ZYAhpCopyResponseBean zyAhpCopyResponseBean) {
                        try {
                            // The bean is turned back into a JSON string and parsed again, so one
                            // JSONObject drives both the rows and the listener. Any failure is
                            // caught and only printed, and the listener is then not called.
                            JSONObject object = new JSONObject(JsonUtil.getInstance().converData2String(zyAhpCopyResponseBean));
                            initViewWithData(object);
                            if (listener != null) {
                                listener.onDataCallBack(object, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onQapiServiceError(int errorCode, String errorMessage) {
                        // The list is left as it was. The listener is told true only if no rows
                        // had been loaded before.
                        ToastUtils.showShort(errorMessage);
                        if (list.size() == 0) {
                            if (listener != null) {
                                listener.onViewHiddenStatusChange(true);
                            }
                        } else {
                            if (listener != null) {
                                listener.onViewHiddenStatusChange(false);
                            }
                        }
                    }
                });
    }

    /**
     * Public, so a caller holding the same JSON shape can fill the list: an object with a data
     * array of companies, each company with an oddHistory array. A missing key or a wrong type
     * throws. The catch below handles that by showing the empty state.
     */
    public void initViewWithData(JSONObject object) {
        try {
            if (list == null) {
                list = new ArrayList<>();
            } else {
                // Clearing in place, rather than assigning a new list, keeps the instance that was
                // handed to the adapter.
                list.clear();
            }

            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                ZYAhpCompanyDetailsBean companyDetailsBean = new ZYAhpCompanyDetailsBean();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                companyDetailsBean.setCompanyName(jsonObject1.getString("companyName"));
                companyDetailsBean.setCompanyId(jsonObject1.getString("companyId"));
                companyDetailsBean.setLatestUpdateTime(jsonObject1.getString("latestUpdateTime"));
                companyDetailsBean.setCompanyType(jsonObject1.getString("companyType"));
                JSONArray jsonArray1 = jsonObject1.getJSONArray("oddHistory");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                    ZYAhpOddHistoryBean historyBean;
                    int historyType = jsonObject2.getInt("historyType");
                    // Only entries with historyType 3 make a row. The add sits inside the inner
                    // loop, so a company is added once per such entry. A company with two type-3
                    // entries appears twice as the same bean, both rows showing the last entry
                    // set. A company with none is left out.
                    if (historyType == 3) {
                        historyBean = new ZYAhpOddHistoryBean();
                        historyBean.setHome(jsonObject2.getString("home"));
                        historyBean.setAway(jsonObject2.getString("away"));
                        historyBean.setHandicap(jsonObject2.getString("handicapName"));
                        companyDetailsBean.setOddHistory(historyBean);
                        list.add(companyDetailsBean);
                    }
                }

            }
            // The listener gets true when no company had a type-3 entry, and false otherwise.
            if (list.size() == 0) {
                if (listener != null) {
                    listener.onViewHiddenStatusChange(true);
                }
            } else {
                if (listener != null) {
                    listener.onViewHiddenStatusChange(false);
                }
            }
            // An empty list takes the earlier rows away too; the empty-state frame is shown over it.
            adapter.notifyDataSetChanged();
            setEmptyStatus(list == null || list.size() <= 0);
        } catch (Exception e) {
            e.printStackTrace();
            setEmptyStatus(true);
        }
    }

    /**
     * When empty, this shows the outer frame and its message layout and hides the loading bar.
     * When not empty, only the outer frame is hidden, and its children keep their last visibility.
     */
    private void setEmptyStatus(boolean isEmpty) {
        if (isEmpty) {
            mFlDefaultEmpty.setVisibility(View.VISIBLE);
            mPbDefaultLoading.setVisibility(View.GONE);
            mLlDefaultEmpty.setVisibility(View.VISIBLE);
        } else {
            mFlDefaultEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        getData();
    }
}
