/*
 * Loads the same per-company odds page as the sibling fragment but makes exactly one row per
 * company. Each row holds the values of the historyType 3 entry, the Pre fields from the
 * historyType 1 entry, and trend codes for handicap, home and away. Identifiers come from
 * FbDataCenterActivity in onCreate, and onCreateView builds the views and the list. The request is
 * sent from onViewCreated, after the view exists. The response is parsed as JSON, rebuilt into the
 * list given to ZYAhpCommonAdapter, and passed to the optional listener with tag 1. refresh sends
 * the request again.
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
import android.util.Log;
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

public class ZYAhpChuFragment extends FbBaseFragment implements SwipeRefreshInterface {

    private View mContentView;
    private RecyclerView xRecyclerview;
    private String matchId, mUnionMatchId, mLotteryType;
    /**
     * Set to 0 before each request, so only the first page is asked for.
     */
    private int indexPage;
    private Context context;
    /**
     * Created in initXRecycleView. initViewWithData clears it without a null check, so that method
     * must not run before onCreateView.
     */
    private List<ZYAhpCompanyDetailsBean> list = null;
    private ZYAhpCommonAdapter adapter = null;
    /**
     * Optional, and every use is null-checked. It gets the parsed response with tag 1, and a flag
     * that is true when no rows were built.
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
        context = getContext();
        if (context instanceof FbDataCenterActivity) {
            matchId = ((FbDataCenterActivity) context).getMatchId();
            mLotteryType = ((FbDataCenterActivity) context).getLotteryType();
            mUnionMatchId = ((FbDataCenterActivity) context).getMUnionMatchId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fb_zy_ahp_all, container, false);
        initViews();
        initXRecycleView(mContentView);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent only once onCreateView has returned. By then the list, the adapter
        // and the empty-state views its callbacks touch are all in place.
        getData();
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
        xRecyclerview.setNestedScrollingEnabled(false);
        xRecyclerview.setHasFixedSize(false);
        xRecyclerview.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        adapter = new ZYAhpCommonAdapter(getActivity(), list);
        xRecyclerview.setAdapter(adapter);
    }

    protected void getData() {
        indexPage = 0;
        LotterHttpClient.getInstance(context).getAhpOddListInfomation(mUnionMatchId,
                matchId, mLotteryType, indexPage, new QapiNetworkServiceCallBack<ZYAhpCopyResponseBean>() {
                    @Override
                    public void onQapiServiceFinished(ZYAhpCopyResponseBean zyAhpCopyResponseBean) {
                        try {
                            // The bean is turned back into a JSON string and parsed again. A
                            // failure is printed and logged under the "DK TAG" tag, and the
                            // listener is then skipped.
                            JSONObject object = new JSONObject(JsonUtil.getInstance().converData2String(zyAhpCopyResponseBean));
                            initViewWithData(object);
                            if (listener != null) {
                                listener.onDataCallBack(object, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("DK TAG", "=====Exception====" + e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onQapiServiceError(int errorCode, String errorMessage) {
                        // The current rows are kept. The listener is told true only if nothing had
                        // been loaded earlier.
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
     * Rebuilds the list with one row per company. This includes companies whose oddHistory has
     * neither type: their bean keeps its odds fields unset and gets trend code "2" for all three.
     */
    public void initViewWithData(JSONObject object) {
        try {
            list.clear();
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                ZYAhpCompanyDetailsBean companyDetailsBean = new ZYAhpCompanyDetailsBean();
                companyDetailsBean.setCompanyName(jsonObject1.getString("companyName"));
                companyDetailsBean.setCompanyId(jsonObject1.getString("companyId"));
                companyDetailsBean.setCompanyType(jsonObject1.getString("companyType"));
                companyDetailsBean.setLatestUpdateTime(jsonObject1.getString("latestUpdateTime"));
                JSONArray jsonArray1 = jsonObject1.getJSONArray("oddHistory");
                // One bean per company collects both entries. If several entries share a type, the
                // last one read wins.
                ZYAhpOddHistoryBean historyBean = new ZYAhpOddHistoryBean();
                // The *Pre trend strings are read from the historyType 3 entry and the unsuffixed
                // ones from the historyType 1 entry. The comparisons below take them in that
                // order.
                String handicapTrendPre = null, handicapTrend = null, homeTrendPre = null, homeTrend = null, awayTrendPre = null, awayTrend = null;
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                    int historyType = jsonObject2.getInt("historyType");
                    if (historyType == 3) {
                        historyBean.setHome(jsonObject2.getString("home"));
                        historyBean.setAway(jsonObject2.getString("away"));
                        historyBean.setHandicap(jsonObject2.getString("handicapName"));
                        handicapTrendPre = jsonObject2.getString("handicapTrend");
                        homeTrendPre = jsonObject2.getString("homeTrend");
                        awayTrendPre = jsonObject2.getString("awayTrend");
                    }
                    if (historyType == 1) {
                        historyBean.setHomePre(jsonObject2.getString("home"));
                        historyBean.setAwayPre(jsonObject2.getString("away"));
                        historyBean.setHandicapPre(jsonObject2.getString("handicapName"));
                        handicapTrend = jsonObject2.getString("handicapTrend");
                        homeTrend = jsonObject2.getString("homeTrend");
                        awayTrend = jsonObject2.getString("awayTrend");
                    }
                }
                // If either handicap trend is missing or empty, all three codes fall back to "2".
                if (TextUtils.isEmpty(handicapTrendPre) || TextUtils.isEmpty(handicapTrend)) {
                    historyBean.setHomeTrend("2");
                    historyBean.setAwayTrend("2");
                    historyBean.setHandicapTrend("2");
                } else {
                    // Every trend string compared here must parse as an integer. A non-numeric
                    // value throws NumberFormatException, which ends the whole parse in the catch
                    // below with the list only partly rebuilt.
                    if (Integer.parseInt(handicapTrendPre) == Integer.parseInt(handicapTrend)) {
                        handicapTrend = "2";
                        // When the handicap trends match, each side compares its historyType 1
                        // value against its historyType 3 value. The result is "3" if higher, "1"
                        // if lower and "2" if equal. For example, homeTrend "5" against
                        // homeTrendPre "4" gives "3", and "4" against "4" gives "2".
                        if (Integer.parseInt(homeTrend) > Integer.parseInt(homeTrendPre)) {
                            homeTrend = "3";
                        } else if (Integer.parseInt(homeTrend) < Integer.parseInt(homeTrendPre)) {
                            homeTrend = "1";
                        } else if (Integer.parseInt(homeTrend) == Integer.parseInt(homeTrendPre)) {
                            homeTrend = "2";
                        }
                        if (Integer.parseInt(awayTrend) > Integer.parseInt(awayTrendPre)) {
                            awayTrend = "3";
                        } else if (Integer.parseInt(awayTrend) < Integer.parseInt(awayTrendPre)) {
                            awayTrend = "1";
                        } else if (Integer.parseInt(awayTrend) == Integer.parseInt(awayTrendPre)) {
                            awayTrend = "2";
                        }
                        historyBean.setHomeTrend(homeTrend);
                        historyBean.setAwayTrend(awayTrend);
                        historyBean.setHandicapTrend(handicapTrend);
                    } else {
                        // When the handicap trends differ, home and away get "2". The handicap
                        // code keeps the raw handicapTrend string from the historyType 1 entry, so
                        // it is not limited to 1, 2 or 3.
                        historyBean.setHomeTrend("2");
                        historyBean.setAwayTrend("2");
                        historyBean.setHandicapTrend(handicapTrend);
                    }
                }
                companyDetailsBean.setOddHistory(historyBean);
                list.add(companyDetailsBean);
            }
            // An empty result hides the RecyclerView and tells the listener true. Otherwise the
            // list is shown and the adapter is notified; only this non-empty path notifies the
            // adapter.
            if (list.size() == 0) {
                if (listener != null) {
                    listener.onViewHiddenStatusChange(true);
                }
                xRecyclerview.setVisibility(View.GONE);
            } else {
                if (listener != null) {
                    listener.onViewHiddenStatusChange(false);
                }
                xRecyclerview.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            // list was used above without a check, so in practice only the size test decides here.
            setEmptyStatus(list == null || list.size() <= 0);
        } catch (Exception e) {
            // On failure the list and empty-state views keep their earlier visibility and the
            // hidden-status call is skipped. getData still passes the object to the listener
            // afterwards.
            e.printStackTrace();
        }
    }

    /**
     * When empty, this shows the outer frame and its message layout and hides the loading bar.
     * When not empty, only the outer frame is hidden, and its children are left as they were.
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
