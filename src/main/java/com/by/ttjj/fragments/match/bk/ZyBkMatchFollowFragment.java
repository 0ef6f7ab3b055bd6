/*
 * Shows the signed-in user's match groups in a pull-to-refresh expandable list, with a sticky
 * group title, a login prompt when signed out, and league and type filtering.
 * startRequestMatchToday fetches the data. Its callback rebuilds finalDatas group by group,
 * fillLeagues collects filter entries, and processData filters into afterFilterData, hands that to
 * the adapter and re-expands groups from expandGroups. Filter choices come back through
 * onActivityResult and live in mFilterType, mLeagues and the two selection flags. isRequest allows
 * only one fetch in flight, and onCreateView, onHiddenChanged and onClick run inside aspect hooks.
 */
package com.by.ttjj.fragments.match.bk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.by.ttjj.R;
import com.by.ttjj.activitys.LoginActivity;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.adapters.match.MatchFocusAdapter;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment;
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener;
import com.by.ttjj.utils.UserProtocolErrorUtils;
import com.zenvavex.httpclient.mapi.MapiNetworkService;
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack;
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper;
import com.zenvavex.httpclient.model.score.ZyMatchCenterTodayResponse;
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo;
import com.zenvavex.httpclient.model.score.ZyScoreMatchList;
import com.zenvavex.httpclient.qapi.QapiNetworkService;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.belromex.commons.views.XExpandableListView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

public class ZyBkMatchFollowFragment extends ZyMatchScoreBaseFragment
    implements AbsListView.OnScrollListener, View.OnClickListener,
    MatchFocusAdapter.OnMatchFocusListener {

  // AspectJ 织入的埋点切点
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * The join-point descriptors start null and are filled by ajc$preClinit from the static block
   * before any instance exists.
   */
  private static JoinPoint.StaticPart ajc$tjp_1 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;

  @BindView(R.id.iv_arrow) ImageView ivArrow;
  @BindView(R.id.tv_group_count) TextView tvGroupCount;
  @BindView(R.id.iv_delete) ImageView ivDelete;
  @BindView(R.id.rl_title) RelativeLayout rlTitle;
  @BindView(com.by.zyzq.R.id.xExpandableListView) XExpandableListView xExpandableListView;
  @BindView(com.by.zyzq.R.id.tv_login) TextView tvLogin;
  @BindView(R.id.cl_login_layout) ConstraintLayout clLoginLayout;
  Unbinder unbinder;

  private ArrayList<ZyScoreMatchList> finalDatas = new ArrayList<>();
  private ArrayList<ZyScoreMatchList> afterFilterData = new ArrayList<>();

  private MatchFocusAdapter mAdapter;

  private ArrayList<FilterBean> mAllLeagues = new ArrayList<>();
  private ArrayList<String> mLeagues = new ArrayList<>();
  /**
   * -1 means no filter is active. setViewStatus and changeFilterStatus treat any other value as
   * filtered.
   */
  public int mFilterType = -1;
  /**
   * These defaults and isLeaguesSelect go to gotoFilterActivity so the filter screen opens with
   * the current choice, and they are overwritten from its result.
   */
  public boolean isAllSelect = true;
  public boolean isLeaguesSelect = false;
  /**
   * onActivityResult reads this code two ways: a result carrying data is taken as filter settings,
   * and one without data as a return from login.
   */
  private static final int REQUEST_LOGIN_CODE = 100;
  private ZyMatchFilterCallBackListener mFilterCallBackListener;
  /**
   * Stays null unless the parent is a ZyBkMatchScoreFragment. The fetch callback uses it inside a
   * try, so a failure there still lets fillLeagues and processData run.
   */
  private ZyBkMatchScoreFragment parentFragment;
  /**
   * 4组展开收缩
   */
  private boolean[] expandGroups = { true, true, true, true };

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("ZyBkMatchFollowFragment.java", ZyBkMatchFollowFragment.class);
    // Each descriptor records the method name, declaring class, parameter types and names, and
    // return type, which Factory.makeJP later pairs with the actual arguments.
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.bk.ZyBkMatchFollowFragment",
            "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
            "inflater:container:savedInstanceState", "", "android.view.View"), 93);
    ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onHiddenChanged", "com.by.ttjj.fragments.match.bk.ZyBkMatchFollowFragment",
            "boolean", "hidden", "", "void"), 101);
    ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.by.ttjj.fragments.match.bk.ZyBkMatchFollowFragment",
            "android.view.View", "v", "", "void"), 385);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast is guarded so a different parent simply leaves parentFragment unset.
    if (getParentFragment() instanceof ZyBkMatchScoreFragment){
      parentFragment = (ZyBkMatchScoreFragment) getParentFragment();
    }
  }

  /**
   * Holds the real view creation. Binding must come before initData, because initData uses the
   * bound views.
   */
  static final View onCreateView_aroundBody0(ZyBkMatchFollowFragment ajc$this, LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
    View view = inflater.inflate(R.layout.fragment_match_today, container, false);
    // The Unbinder is kept so onDestroyView can release the bound views.
    ajc$this.unbinder = ButterKnife.bind(ajc$this, view);
    ajc$this.initData();
    return view;
  }

  @Override @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    try {
      // Packs the arguments into a join point and gives the aspect a closure over the body. The
      // aspect runs it, and whatever it returns becomes the fragment's view.
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
          new Object[] { inflater, container, savedInstanceState });
      FragmentAspectj aspectj = FragmentAspectj.aspectOf();
      Object[] os = { this, inflater, container, savedInstanceState, point };
      return (View) aspectj.fragmentOnCreateViewMethod(new ZyBkMatchFollowFragment$AjcClosure1(os)
          .linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      // rethrow$ lets any Throwable from the advice escape unchanged without being declared.
      throw rethrow$(undeclared$);
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(hidden));
      try {
        // The finally block makes the aspect hook run even if super or showLoginLayout throws.
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, login is checked again, and a signed-in user
        // gets a fresh fetch.
        if (!hidden) {
          showLoginLayout();
        }
      } finally {
        FragmentAspectj.aspectOf().onHiddenChangedMethod(point);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override public void initData() {
    super.initData();
    rlTitle.setOnClickListener(this);
    tvLogin.setOnClickListener(this);

    // The adapter starts with an empty list and only gets data in processData. The mode value 2 is
    // passed through as is.
    mAdapter = new MatchFocusAdapter(xExpandableListView, getContext(), 2,
        new ArrayList<ZyScoreMatchList>());
    mAdapter.setCancelFollowListener(this);
    xExpandableListView.setAdapter(mAdapter);
    // Only pull-down refresh is enabled, so onLoadMore never does anything.
    xExpandableListView.setPullLoadEnable(false);
    xExpandableListView.setPullRefreshEnable(true);
    xExpandableListView.setGroupIndicator(null);
    xExpandableListView.setOnScrollListener(this);
    xExpandableListView.setXListViewListener(new XExpandableListView.IXListViewListener() {
      @Override public void onRefresh() {
        // A refresh marks all four group kinds expanded again, so groups the user collapsed reopen
        // after reload.
        expandGroups[0] = true;
        expandGroups[1] = true;
        expandGroups[2] = true;
        expandGroups[3] = true;
        startRequestMatchToday();
      }

      @Override public void onLoadMore() {

      }
    });

    xExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
      @Override public void onGroupExpand(int groupPosition) {
        // groupPosition indexes afterFilterData, which is the list the adapter shows. The state is
        // stored by the group's timeType, not its position, so it survives refiltering. For
        // example, without an ongoing group the delay group sits at position 0 but still uses slot
        // 3.
        ZyScoreMatchList list = afterFilterData.get(groupPosition);
        expandGroups[list.timeType] = true;
      }
    });

    xExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
      @Override public void onGroupCollapse(int groupPosition) {
        ZyScoreMatchList list = afterFilterData.get(groupPosition);
        expandGroups[list.timeType] = false;
      }
    });
  }

  private void startRequestMatchToday() {
    // While a fetch is outstanding, further calls such as refresh, becoming visible or cancelling
    // a follow do nothing.
    if (!isRequest) {
      isRequest = true;
      setViewStatus();
      QapiNetworkService.getInstance(getContext())
          .startRequestBkMatchTodayOrFollow(2, new QapiNetworkServiceCallBack<ZyMatchCenterTodayResponse>() {
            @Override public void onQapiServiceFinished(ZyMatchCenterTodayResponse result) {
              try {
                isRequest = false;
                // finalDatas is rebuilt on every response. Groups are added as ongoing, delay,
                // future, history with timeType 0, 3, 1, 2, so list order does not follow the
                // timeType numbers.
                finalDatas.clear();
                ZyScoreMatchList ongoing;
                ZyScoreMatchList future;
                ZyScoreMatchList history;
                ZyScoreMatchList delay;
                // todayCount counts only ongoing matches, and allCount sums delay and future. For
                // example, 2 ongoing, 1 delay, 4 future and 5 history gives setFollowTabStatus(2,
                // 5).
                int todayCount = 0;
                int allCount = 0;
                // A null result leaves finalDatas empty, so the list clears and both counts report
                // 0.
                if (result != null) {
                  if (result.ongoing != null && result.ongoing.matchList != null && result.ongoing.matchList.size() > 0) {
                    ongoing = result.ongoing;
                    todayCount = ongoing.matchList.size();
                    ongoing.timeType = 0;
                    finalDatas.add(ongoing);
                  }

                  if (result.delay != null && result.delay.matchList != null && result.delay.matchList.size() > 0) {
                    delay = result.delay;
                    allCount += delay.matchList.size();
                    delay.timeType = 3;
                    finalDatas.add(delay);
                  }

                  if (result.future != null && result.future.matchList != null && result.future.matchList.size() > 0) {
                    future = result.future;
                    allCount += future.matchList.size();
                    future.timeType = 1;
                    finalDatas.add(future);
                  }

                  if (result.history != null && result.history.matchList != null && result.history.matchList.size() > 0) {
                    history = result.history;
                    history.timeType = 2;
                    finalDatas.add(history);
                  }
                }

                parentFragment.setFollowTabStatus(todayCount, allCount);
              } catch (Exception e) {
                e.printStackTrace();
              }

              // These calls sit outside the try, so the list refreshes even when grouping or the
              // parent update failed.
              fillLeagues();
              processData();
            }

            @Override public void onQapiServiceError(int errorCode, String msg) {
              isRequest = false;
              ToastUtils.showShort(msg);
              // After onDestroyView unbinds, the list field is null, so a late error callback only
              // updates state.
              if (xExpandableListView != null) {
                xExpandableListView.stopRefresh();
                xExpandableListView.setRefreshTime("");
              }
              setViewStatus();
            }
          });
    }
  }

  /**
   * Adds one FilterBean per match, not per league, so a league with three matches appears three
   * times. The list is what the filter screen receives.
   */
  private void fillLeagues() {
    mAllLeagues.clear();
    for (ZyScoreMatchList list : finalDatas) {
      for (ZyScoreMatchInfo info : list.matchList) {
        FilterBean filterBean = new FilterBean(info.leagueName, info.hasJc, info.hasGame);
        mAllLeagues.add(filterBean);
      }
    }
  }

  private void processData() {
    try {
      // The visible list is emptied and the adapter notified before refilling, and
      // filterMatchGroup applies mLeagues and mFilterType to the full finalDatas.
      afterFilterData.clear();
      mAdapter.notifyDataSetChanged();
      afterFilterData.addAll(filterMatchGroup(finalDatas, mLeagues, mFilterType));
      mAdapter.setMatchData(afterFilterData);
      for (int i = 0; i < afterFilterData.size(); i++) {
        ZyScoreMatchList list = afterFilterData.get(i);
        // A group is re-expanded only if its kind's flag is set. For example, after the user
        // collapses future (slot 1), that group stays closed when processData runs again.
        if (expandGroups[list.timeType]) {
          xExpandableListView.expandGroup(i);
        }
      }

      xExpandableListView.stopRefresh();
      xExpandableListView.setRefreshTime("");

      // Any exception is printed and swallowed, which can leave the list partly updated.
      setViewStatus();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showLoginLayout() {
    if (isLogin()) {
      clLoginLayout.setVisibility(View.GONE);
      startRequestMatchToday();
    } else {
      // Setting isFirst makes setViewStatus report state 0 while the prompt is shown, and the
      // data, loading and empty views are hidden so only the prompt remains.
      isFirst = true;
      rlDataLayout.setVisibility(View.GONE);
      pbLoading.setVisibility(View.GONE);
      tvKong.setVisibility(View.GONE);
      clLoginLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * When signed out this does nothing, leaving the login prompt in place.
   */
  public void refreshData() {
    if (isLogin()) {
      startRequestMatchToday();
    }
  }

  public void gotoFilter() {
    // The unfiltered finalDatas is checked, so the filter screen stays reachable even when the
    // current filter hides every group.
    if (finalDatas.size() == 0) {
      ToastUtils.showShort("没有可筛选数据");
    } else
      gotoFilterActivity(mLeagues, mAllLeagues, mFilterType, 1, isAllSelect, isLeaguesSelect);
  }

  public void setViewStatus() {
    // The state is 0 while isFirst is set, 1 if any filtered group exists, and 2 otherwise. For
    // example, isFirst false, no groups and mFilterType 2 gives (2, 3, true).
    setViewStatus(isFirst ? 0 : afterFilterData.size() > 0 ? 1
        : 2, 3, mFilterType != -1);
  }

  public void startCancelFollowRequest() {
    // On success the list is fetched again before the response goes to the shared protocol
    // handler, and errors go to its error handler.
    MapiNetworkService.getInstance(getContext())
        .startUserCancelFollowRequest("2", null,
            new MapiNetworkServiceCallBack() {
              @Override public void onMapiServiceFinished(ResponseDataWrapper result) {
                startRequestMatchToday();
                UserProtocolErrorUtils.Companion.ProtocolFinishUnifiedFunc(getActivity(), result);
              }

              @Override public void onMapiServiceError(int errorCode, Object msg) {
                UserProtocolErrorUtils.Companion.ProtocolError(ZyBkMatchFollowFragment.this, errorCode, msg);
              }
            });
  }

  /**
   * changeFilterStatus calls this listener directly, so it must be set before a filter result
   * arrives.
   */
  public void setFilterCallBackListener(ZyMatchFilterCallBackListener listener) {
    this.mFilterCallBackListener = listener;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_LOGIN_CODE && data != null) {
      // A missing type extra defaults to 0, not -1, so such a result counts as filtered.
      mFilterType = data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0);
      isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), true);
      isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), false);
      changeFilterStatus();
      mLeagues.clear();
      // The result must carry the league list, because addAll on a null list throws.
      mLeagues.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()));

      processData();
    } else if (requestCode == REQUEST_LOGIN_CODE) {
      showLoginLayout();
    }
  }

  public void changeFilterStatus() {
    // Reports whether a filter is active, together with the constants 1 and 3.
    mFilterCallBackListener.onFilterFinish(mFilterType != -1, 1, 3);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The unbind nulls the bound views. It runs once per view lifecycle, because a second unbind
    // throws.
    unbinder.unbind();
  }

  /**
   * 监听Listview的滚动
   *
   * @param view View ，this class
   * @param scrollState 滚动状态
   *
   * SCROLL_STATE_IDLE: 0 :listview处于静止状态，没有继续滚动
   * SCROLL_STATE_TOUCH_SCROLL：1 ：手动滚动
   * SCROLL_STATE_FLING：2：当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
   */
  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  /**
   * 如果Expandablelistview的分组固定显示在ScrollBar顶部，还需要根据firstVisibleItem的状态来隐藏它
   *
   * @param view ListView 实例
   * @param firstVisibleItem 当前listview顶部的第一个可见的view的position
   * @param visibleItemCount 当前可见view的个数
   * @param totalItemCount listview中view的个数
   */
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    //获取当前组和子view的id
    long flatPos = xExpandableListView.getExpandableListPosition(firstVisibleItem);
    // The flat position is split into group and child indexes, and a group header row yields child
    // -1.
    int groupPosition = ExpandableListView.getPackedPositionGroup(flatPos);
    int childPosition = ExpandableListView.getPackedPositionChild(flatPos);
    // The adapter decides the sticky title's mode from these indexes. 1 and any unknown value hide
    // it, 2 pins it at the top, and 0 lets the next group push it up.
    int state = mAdapter.getHeaderState(groupPosition, childPosition);
    int height = rlTitle.getHeight();
    int width = rlTitle.getWidth();
    switch (state) {
      //需要把stickview隐藏
      case 1:
        rlTitle.setVisibility(View.GONE);
        break;
      case 2:
        // The title is re-laid out only when it has moved, which avoids a layout pass on every
        // scroll event.
        if (rlTitle.getTop() != 0) {
          rlTitle.layout(0, 0, width, height);
        }
        rlTitle.setVisibility(View.VISIBLE);
        // The arrow and the title's count and delete icon are refreshed for whichever group is now
        // on top.
        ivArrow.setSelected(xExpandableListView.isGroupExpanded(groupPosition));
        mAdapter.processGroupTitle(groupPosition, tvGroupCount, ivDelete);
        break;
      case 0:
        //获取第一个子元素距离顶部的距离
        View firstView = xExpandableListView.getChildAt(0);
        int bottom = firstView.getBottom();
        int top;
        // For example, with a 40 px title and the first visible row ending at 25 px, top becomes
        // -15 and the title spans -15 to 25, sliding up with the row. If the row ends at 60 px,
        // top stays 0.
        if (bottom < height) {
          //根据第一个子元素距离顶部距离bottom, 更新顶部到自己的偏移量，实现拖动的效果
          top = bottom - height;
        } else {
          top = 0;
        }
        //当top偏移量发生变化，对topView重新布局
        if (rlTitle.getTop() != top) {
          rlTitle.layout(0, top, width, height + top);
        }
        rlTitle.setVisibility(View.VISIBLE);
        ivArrow.setSelected(xExpandableListView.isGroupExpanded(groupPosition));
        mAdapter.processGroupTitle(groupPosition, tvGroupCount, ivDelete);
        break;
      default:
        rlTitle.setVisibility(View.GONE);
        break;
    }
  }

  @Override public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, v);
      try {
        // Toggles the group under the first visible row. After a collapse, setSelectedGroup brings
        // that group's header back into view.
        if (v.getId() == R.id.rl_title) {
          //判断当前list是否是展开状态，控制组的展开和收起
          long flatPos =
              xExpandableListView.getExpandableListPosition(xExpandableListView.getFirstVisiblePosition());
          int currentIndex = ExpandableListView.getPackedPositionGroup(flatPos);
          if (xExpandableListView.isGroupExpanded(currentIndex)) {
            xExpandableListView.collapseGroup(currentIndex);
            xExpandableListView.setSelectedGroup(currentIndex);
          } else {
            xExpandableListView.expandGroup(currentIndex);
          }
        } else if (v.getId() == com.by.zyzq.R.id.tv_login) {
          Intent intent = new Intent(getContext(), LoginActivity.class);
          // The login screen returns under REQUEST_LOGIN_CODE, and onActivityResult then checks
          // login again.
          startActivityForResult(intent, REQUEST_LOGIN_CODE);
        }
      } finally {
        // The click hook runs in finally, so it fires even when handling the click throws.
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override public void onCancelFocusClick() {
    // Cancel-follow taps from the adapter go straight to the request.
    startCancelFollowRequest();
  }

  @Override public void onFocusAndClockClick(int type) {

  }

  @Override public void onGotoDataCenterClick(@NotNull ZyScoreMatchInfo matchInfo) {
    // Passes 2 with the tapped match to the base class's data-center navigation.
    gotoDataCenter(2,matchInfo);
  }

  /**
   * The cast to T is erased, so the original Throwable is thrown unchanged, checked or not. The
   * RuntimeException return type lets callers write throw rethrow$(e) so the compiler sees the
   * method end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
