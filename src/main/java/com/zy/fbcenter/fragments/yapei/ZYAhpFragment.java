/*
 * Hosts three child odds fragments in one container and switches among them by hiding and showing
 * them, with a bottom panel of three stats rows. initView binds the views, reuses children found
 * by tag or adds new ones, registers itself as their listener and opens on the all view. A tab
 * click loads the stored JSON into the matching child, and a click on the tab that is already
 * selected goes back to the all view. Child data callbacks save the latest JSON and redraw the
 * panel, and refresh reloads only the visible, resumed child.
 */
package com.zy.fbcenter.fragments.yapei;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.fbcenter.R;
import com.zy.fbcenter.fragments.FbBaseFragment;
import com.zy.fbcenter.interfaces.OnZYDataCallBackListener;
import com.zy.fbcenter.interfaces.SwipeRefreshInterface;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 亚盘标签
 *
 */
public class ZYAhpFragment extends FbBaseFragment implements View.OnClickListener, OnZYDataCallBackListener, SwipeRefreshInterface {

    // 初盘
    private TextView btChuPan;
    // 即时
    private TextView btPreData;

    private ZYAhpFirstFragment firstFragment;//即时
    private ZYAhpChuFragment chuFragment;//初盘
    private ZYAhpAllFragment allFragment;
    private FragmentManager fragmentManager; // this is use for manager all fragment ,action add,remove show hideen
    /**
     * Latest response, saved by initBottomPanKouViewWithData; null until a child first reports
     * data, and reused on every tab switch.
     */
    private JSONObject jsonObject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Child manager, so the three children belong to this fragment and are found again by tag
        // after recreation.
        fragmentManager = getChildFragmentManager();
    }
    private View mLlLimitValues;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fb_zy_asianhandicap, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btPreData){
            // A click on the tab that is already selected acts as a toggle and returns to the all
            // view.
            if(btPreData.isSelected()){
                resetInitStatus();
            }else {
                btChuPan.setTextColor(Color.parseColor("#666666"));
                btPreData.setTextColor(Color.parseColor("#e92a20"));

                btChuPan.setSelected(false);
                btPreData.setSelected(true);

                // Index 1 shows the instant child and the "last" stats.
                changeIndexTab(1);
            }

        }else if(v.getId() == R.id.btChuPan){
            if(btChuPan.isSelected()){
                resetInitStatus();
            }else{
                btPreData.setTextColor(Color.parseColor("#666666"));
                btChuPan.setTextColor(Color.parseColor("#e92a20"));

                btChuPan.setSelected(true);
                btPreData.setSelected(false);

                // Index 0 shows the opening child and the "initial" stats.
                changeIndexTab(0);
            }
        }
    }

    /**
     * Clears both tabs, loads the saved JSON into the all child, shows it, and draws the panel
     * from the "current" stats.
     */
    protected void resetInitStatus() {
        btChuPan.setTextColor(Color.parseColor("#666666"));
        btPreData.setTextColor(Color.parseColor("#666666"));

        btChuPan.setSelected(false);
        btPreData.setSelected(false);

        allFragment.initViewWithData(jsonObject);
        fragmentManager.beginTransaction().hide(chuFragment).hide(firstFragment).show(allFragment).commit();
        initBottomPanKouViewWithData(jsonObject,0);
    }

    /**
     * 根据 tab 选择显示的 fragment
     * @param index
     */
    private void changeIndexTab(int index){
        // Index mapping: 0 goes to the opening child with "initial", 1 to the instant child with
        // "last", anything else to the all child with "current". Only that last branch leaves the
        // child's data unchanged.
        if(index == 0){
            chuFragment.initViewWithData(jsonObject);
            fragmentManager.beginTransaction().hide(allFragment).hide(firstFragment).show(chuFragment).commit();
            initBottomPanKouViewWithData(jsonObject,1);
        }else if(index == 1){
            firstFragment.initViewWithData(jsonObject);
            fragmentManager.beginTransaction().hide(allFragment).hide(chuFragment).show(firstFragment).commit();
            initBottomPanKouViewWithData(jsonObject,2);
        }else{
            fragmentManager.beginTransaction().hide(chuFragment).hide(firstFragment).show(allFragment).commit();
            initBottomPanKouViewWithData(jsonObject,0);
        }
    }

    private TextView tvZhuishenShuiwei,tvZhuishenPankou,tvZhuishenKedui,tvZhuiqianShuiwei,tvZhuiqianPankou,tvZhuiqianKedui,tvZhuixinShuiwei,tvZhuixinPankou,tvZhuixinKedui;

    private void initView(View view) {
        mLlLimitValues = view.findViewById(R.id.ll_limit_values);
        tvZhuishenShuiwei = (TextView) view.findViewById(R.id.tvZhuishenShuiwei);
        tvZhuishenPankou = (TextView) view.findViewById(R.id.tvZhuishenPankou);
        tvZhuishenKedui = (TextView) view.findViewById(R.id.tvZhuishenKedui);
        tvZhuiqianShuiwei = (TextView) view.findViewById(R.id.tvZhuiqianShuiwei);
        tvZhuiqianPankou = (TextView) view.findViewById(R.id.tvZhuiqianPankou);
        tvZhuiqianKedui = (TextView) view.findViewById(R.id.tvZhuiqianKedui);
        tvZhuixinShuiwei = (TextView) view.findViewById(R.id.tvZhuixinShuiwei);
        tvZhuixinPankou = (TextView) view.findViewById(R.id.tvZhuixinPankou);
        tvZhuixinKedui = (TextView) view.findViewById(R.id.tvZhuixinKedui);

        btChuPan = (TextView) view.findViewById(R.id.btChuPan);
        btChuPan.setOnClickListener(this);
        btPreData = (TextView) view.findViewById(R.id.btPreData);
        btPreData.setOnClickListener(this);

        // A single transaction adds only the children not found by tag, so a recreated fragment
        // does not stack duplicates in llContainer.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        allFragment = (ZYAhpAllFragment) fragmentManager.findFragmentByTag("ahpAll");
        if (allFragment == null) {
            allFragment = new ZYAhpAllFragment();
            transaction.add(R.id.llContainer, allFragment, "ahpAll");
        }
        // The listener is a plain field, so it is set again on every child, whether found by tag
        // or newly made.
        allFragment.setOnZYDataCallBackListener(this);

        chuFragment = (ZYAhpChuFragment) fragmentManager.findFragmentByTag("ahpChu");
        if (chuFragment == null) {
            chuFragment = new ZYAhpChuFragment();
            transaction.add(R.id.llContainer, chuFragment, "ahpChu");
        }
        chuFragment.setOnZYDataCallBackListener(this);

        firstFragment = (ZYAhpFirstFragment) fragmentManager.findFragmentByTag("ahpFirst");
        if (firstFragment == null) {
            firstFragment = new ZYAhpFirstFragment();
            transaction.add(R.id.llContainer, firstFragment, "ahpFirst");
        }
        firstFragment.setOnZYDataCallBackListener(this);

        transaction.commit();

        // -1 takes the default branch; jsonObject is still null, so the panel update ends in its
        // catch and the panel stays hidden until data arrives.
        changeIndexTab(-1);
    }


    /**
     * 展示 最新的 最前的 最早的 数据
     */
    protected void initBottomPanKouViewWithData(JSONObject jsonObject,int index) {
        try{
            // Saved first so that later tab switches and resetInitStatus reuse this response.
            this.jsonObject = jsonObject;
            // "current" is read by default and replaced by "last" for index 2 or "initial" for
            // index 1; a missing "stats" key throws into the catch, which hides the panel.
            JSONArray jsonArray = jsonObject.getJSONObject("stats").getJSONArray("current");

            if(index == 2)
                jsonArray = jsonObject.getJSONObject("stats").getJSONArray("last");
            else if(index == 1)
                jsonArray = jsonObject.getJSONObject("stats").getJSONArray("initial");

            // Positions 0, 1 and 2 fill the three rows in order; an array of any other length
            // hides the panel.
            if(jsonArray == null || jsonArray.length() != 3){
                mLlLimitValues.setVisibility(View.GONE);
                return ;
            }
            mLlLimitValues.setVisibility(View.VISIBLE);
            JSONObject beanZuiShen = jsonArray.getJSONObject(0);
            JSONObject beanZuiQian = jsonArray.getJSONObject(1);
            JSONObject beanZuiXin= jsonArray.getJSONObject(2);

            tvZhuishenShuiwei.setText(beanZuiShen.getString("home"));//主队
            tvZhuishenPankou.setText(beanZuiShen.getString("handicapName"));
            tvZhuishenKedui.setText(beanZuiShen.getString("away"));//客队

            tvZhuiqianShuiwei.setText(beanZuiQian.getString("home"));//主队
            tvZhuiqianPankou.setText(beanZuiQian.getString("handicapName"));
            tvZhuiqianKedui.setText(beanZuiQian.getString("away"));//客


            tvZhuixinShuiwei.setText(beanZuiXin.getString("home"));//主队
            tvZhuixinPankou.setText(beanZuiXin.getString("handicapName"));
            tvZhuixinKedui.setText(beanZuiXin.getString("away"));//客

        }catch (Exception e){
            e.printStackTrace();
            mLlLimitValues.setVisibility(View.GONE);
        }
    }



    @Override
    public void onDataCallBack(JSONObject array, int index) {
        // Each child's data overwrites the saved JSON and redraws the panel with that child's
        // index; the instant child sends 2.
        initBottomPanKouViewWithData(array,index);
    }

    @Override
    public void onViewHiddenStatusChange(boolean isShowEmpty) {

    }


    @Override
    public void refresh() {
        // Only a child that is added, resumed and not hidden reloads, so normally just the visible
        // tab fetches again.
        if(allFragment != null && allFragment.isResumed() && !allFragment.isHidden() && allFragment.isAdded())
        allFragment.refresh();

        if(chuFragment != null && chuFragment.isResumed() && !chuFragment.isHidden() && chuFragment.isAdded())
        chuFragment.refresh();

        if(firstFragment != null && firstFragment.isResumed() && !firstFragment.isHidden() && firstFragment.isAdded())
        firstFragment.refresh();
    }



}
