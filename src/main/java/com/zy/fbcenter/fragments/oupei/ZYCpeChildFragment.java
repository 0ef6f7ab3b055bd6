/*
 * Shows a vertical list of ZYCapCompanyBean rows and picks the row adapter from the "index"
 * argument: 0 uses ZYCapAllAdapter and any other value uses ZYCapCommonAdapter, which also
 * receives the index. onCreateView builds the views and the single backing list shared with the
 * adapter. setData later refills that list in place, notifies the adapter, tells the listener
 * whether the list is empty and toggles the empty placeholder. setData relies on onCreateView
 * having run first, since the list and adapters are created there.
 */
package com.zy.fbcenter.fragments.oupei;

import android.os.Bundle;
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

import com.zenvavex.httpclient.model.httpresponse.ZYCapCompanyBean;
import com.zy.fbcenter.R;
import com.zy.fbcenter.adapters.oupei.ZYCapAllAdapter;
import com.zy.fbcenter.adapters.oupei.ZYCapCommonAdapter;
import com.zy.fbcenter.fragments.FbBaseFragment;
import com.zy.fbcenter.interfaces.OnZYDataCallBackListener;

import java.util.ArrayList;
import java.util.List;

public class ZYCpeChildFragment extends FbBaseFragment {

    private View mContentView;

    private FrameLayout mFlDefaultEmpty;
    private LinearLayout mLlDefaultEmpty;
    private TextView mTvDefaultContent;
    private ProgressBar mPbDefaultLoading;
    private RecyclerView xRecyclerview;

    private int indexType;
    private List<ZYCapCompanyBean> list = null;
    private ZYCapAllAdapter adapter = null;
    private ZYCapCommonAdapter commonAdapter = null;

    /**
     * Optional; setData skips it when it is null.
     */
    private OnZYDataCallBackListener listener;

    public void setListener(OnZYDataCallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created; getInt yields 0 when the key is
        // absent, which selects ZYCapAllAdapter.
        this.indexType = getArguments().getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.mvp_content_recyclerview, container, false);
        // mContentView has to be assigned before this call, since initViews looks up its views
        // inside it.
        initViews();
        initXRecycleView(mContentView);
        return mContentView;
    }

    @Override
    public void initViews() {
        mFlDefaultEmpty = (FrameLayout) mContentView.findViewById(R.id.fl_default_empty);
        mLlDefaultEmpty = (LinearLayout) mContentView.findViewById(R.id.ll_default_empty);
        mTvDefaultContent = (TextView) mContentView.findViewById(R.id.tv_default_content);
        mPbDefaultLoading = (ProgressBar) mContentView.findViewById(R.id.pb_default_loading);
    }

    public void setData(List<ZYCapCompanyBean> data) {
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same instance; notifying the adapter is then enough to show the new rows.
        this.list.clear();
        this.list.addAll(data);
        if (null != listener) {
            // The listener gets true for an empty result, for example after setData is called with
            // an empty list.
            listener.onViewHiddenStatusChange(0 == list.size());
        }
        if(this.indexType == 0 ){
            this.adapter.notifyDataSetChanged();
        }else {
            this.commonAdapter.notifyDataSetChanged();
        }
        setEmptyStatus(list == null || list.size() <= 0 ? true : false);
    }

    protected void initXRecycleView(View view) {
        xRecyclerview = (RecyclerView) view.findViewById(R.id.fb_mvp_contentView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        xRecyclerview.setLayoutManager(layoutManager);
        xRecyclerview.setNestedScrollingEnabled(false);
        xRecyclerview.setHasFixedSize(false);
        xRecyclerview.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<ZYCapCompanyBean>();
        if (indexType == 0) {
            adapter = new ZYCapAllAdapter(getActivity(), list);
            xRecyclerview.setAdapter(adapter);
        }else {
            commonAdapter = new ZYCapCommonAdapter(getActivity(), list,indexType);
            xRecyclerview.setAdapter(commonAdapter);
        }
    }

    /**
     * An empty result hides the loading spinner and shows the empty frame with its message layout;
     * a non-empty result only hides the frame.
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
}
