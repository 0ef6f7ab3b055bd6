/*
 * Binds a list of ZYBKShengfuContentBean rows, one per company, to a RecyclerView using one of
 * three row layouts chosen from indexType and position. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from the row's
 * ZYBKCurrentOdd. Three values on that odd steer the display: getPayRate, getDrawKelly, which
 * selects how the rate is shown, and the two trend strings, which choose arrows and text colors.
 * Tapping any row calls gotoDetails, which opens ShengfuActivity for that company and match.
 */
package com.zy.zybkdatacenter.adapter.shengfu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavex.httpclient.model.bk.shengfu.ZYBKCurrentOdd;
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuContentBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zy.zybkdatacenter.R;
import com.zy.zybkdatacenter.activity.BkDataCenterActivity;
import com.zy.zybkdatacenter.activity.charts.ShengfuActivity;
import com.zy.zybkdatacenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Description：胜负常规
 */
@SuppressWarnings("ALL") public class ShengfuCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the constructor's context and reused for every onCreateViewHolder call.
     */
    private LayoutInflater mInflater;
    /**
     * The caller's list reference is kept as is, so changes the caller makes to it show up after a
     * notify call; a null list makes getItemCount throw.
     */
    private List<ZYBKShengfuContentBean> list;
    private Context context;
    /**
     * Selects the layout scheme in getItemViewType: 4 gives a first row with the shengfu_all_item
     * layout and probability rows after it, 2 and 3 give probability rows only, and any other
     * value gives common rows.
     */
    private int indexType;
    /**
     * Not used in binding; it is only passed on to ShengfuActivity in gotoDetails.
     */
    private String unionMatchId;
    /**
     * One formatter shared by all rows: the "0.00" pattern always prints two decimals and at least
     * one integer digit, e.g. 95.125f prints as "95.12" or "95.13" depending on the float's exact
     * value under the default half-even rounding.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Derives the inflater from the same context that gotoDetails later uses to start
     * ShengfuActivity.
     */
    public ShengfuCommonAdapter(Context context, List<ZYBKShengfuContentBean> list, int indexType, String unionMatchId) {
        this.unionMatchId = unionMatchId;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.indexType = indexType;
    }

    @Override
    public int getItemCount() {
        // Each list entry is exactly one row, with no header or footer offset, so position indexes
        // the list directly in onBindViewHolder.
        return list.size();
    }

    /**
     * 显示公司标识，类型为空或3时隐藏
     */
    protected void showCompanyType(ImageView ivBiaoshi, String companyType) {
        // StringUtils.isEmpty is true for both null and "", so a missing type hides the icon the
        // same way "3" does.
        if (!StringUtils.isEmpty(companyType) && !companyType.equals("3")) {
            // "1" selects the guangfang drawable, and any other non-empty value except "3" falls
            // through to zhuliu.
            if (companyType.equals("1")) {
                ivBiaoshi.setBackgroundResource(R.drawable.guangfang);
            } else {
                ivBiaoshi.setBackgroundResource(R.drawable.zhuliu);
            }
            ivBiaoshi.setVisibility(View.VISIBLE);
        } else {
            ivBiaoshi.setVisibility(View.GONE);
        }
    }

    /**
     * 列表分类
     */
    protected enum VIEWTYPE {
        /**
         * onBindViewHolder compares view types with the literals 0 and 1, so these constants must
         * keep this order: TYPE_ALLVIEW is 0, TYPE_ITEM_GAILV is 1 and TYPE_ITEM is 2.
         */
        TYPE_ALLVIEW, TYPE_ITEM_GAILV, TYPE_ITEM
    }

    /**
     * Example: with indexType 4, position 0 returns 0 and position 5 returns 1. With indexType 3
     * every position returns 1, and with indexType 1 every position returns 2.
     */
    @Override public int getItemViewType(int position) {
        if (indexType == 4) {
            if (position == 0) {
                return VIEWTYPE.TYPE_ALLVIEW.ordinal();
            } else {
                return VIEWTYPE.TYPE_ITEM_GAILV.ordinal();
            }
        } else if (indexType == 2 || indexType == 3) {
            return VIEWTYPE.TYPE_ITEM_GAILV.ordinal();
        } else {
            return VIEWTYPE.TYPE_ITEM.ordinal();
        }
    }

    /**
     * Returns null only for a type that getItemViewType never produces; each of its three values
     * maps to one layout and one holder class.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE.TYPE_ALLVIEW.ordinal()) {
            return new RangfenAdapterHolder(mInflater.inflate(R.layout.shengfu_all_item, parent, false));
        } else if (viewType == VIEWTYPE.TYPE_ITEM.ordinal()) {
            return new RangfenCommonAdapterHolderHolder(mInflater.inflate(R.layout.shengfu_common_item, parent, false));
        } else if (viewType == VIEWTYPE.TYPE_ITEM_GAILV.ordinal()) {
            return new RangfenGailvAdapterHolderHolder(mInflater.inflate(R.layout.shengfu_common_item_gailv, parent, false));
        }
        return null;
    }

    /**
     * Each branch sets every color, visibility and background it could change, because recycled
     * holders keep whatever the previous row left on them.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position instead of being taken from the holder, which gives
        // the same value as long as indexType does not change.
        int type = getItemViewType(position);
        if (type == 0) {
            //  全景
            RangfenAdapterHolder rangfenAdapterHolder = (RangfenAdapterHolder) holder;
            // getCurrentOdd must be non-null, because its fields are read without any check.
            final ZYBKShengfuContentBean entity = list.get(position);
            ZYBKCurrentOdd detailOddHistoryBean = entity.getCurrentOdd();
            final String companyName = entity.getCompanyName();
            rangfenAdapterHolder.tvCompanyName.setText(companyName);
            //赔率更新时间
            rangfenAdapterHolder.tvTime.setText(detailOddHistoryBean.getUpdateTime());

            // With indexType 4 the two main columns show getAwayPr and getHomePr, and otherwise
            // getAway and getHome.
            if (indexType == 4) {
                rangfenAdapterHolder.tvZhuSheng.setText(detailOddHistoryBean.getAwayPr());
                rangfenAdapterHolder.tvPingJu.setText(detailOddHistoryBean.getHomePr());
            } else {
                rangfenAdapterHolder.tvZhuSheng.setText(detailOddHistoryBean.getAway());
                rangfenAdapterHolder.tvPingJu.setText(detailOddHistoryBean.getHome());
            }
            // The pay rate must parse as a float; null or non-numeric text throws here and aborts
            // binding. The bar takes the raw fraction, while the label multiplies it by 100, e.g.
            // "0.9512" gives "95.12%".
            float percent = Float.parseFloat(detailOddHistoryBean.getPayRate());
            if (percent == 0) {
                rangfenAdapterHolder.progressBar.setSmoothPercent(0);
                rangfenAdapterHolder.tvProgress.setText("0.00%");
            } else {
                rangfenAdapterHolder.progressBar.setSmoothPercent(percent); //动画
                rangfenAdapterHolder.tvProgress.setText(decimalFormat.format(percent * 100) + "%");
            }

            // Must run on every bind, since it either shows or hides the icon and so clears what a
            // recycled row showed before.
            showCompanyType(rangfenAdapterHolder.ivBiaoshi, entity.getCompanyType());

            // companyId and companyName are captured as finals, so the click opens the company
            // bound at this moment; rebinding a recycled holder replaces the listener.
            final String companyId = entity.getCompanyId();
            rangfenAdapterHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    gotoDetails(companyId, companyName);
                }
            });
        } else if (type == 1) {
            //    胜负亚盘
            RangfenGailvAdapterHolderHolder rangfenGailvAdapterHolder = (RangfenGailvAdapterHolderHolder) holder;
            // The probability row uses the same per-company odd as the all-view row, with extra
            // probability, kelly and trend parts.
            ZYBKShengfuContentBean entity = list.get(position);
            ZYBKCurrentOdd currentOdd = entity.getCurrentOdd();
            final String companyName = entity.getCompanyName();
            showCompanyType(rangfenGailvAdapterHolder.ivBiaoshi, entity.getCompanyType());
            rangfenGailvAdapterHolder.tvCompanyName.setText(companyName);
            rangfenGailvAdapterHolder.tvTime.setText(currentOdd.getUpdateTime());
            // The main columns always take getAway and getHome here, whatever indexType is.
            rangfenGailvAdapterHolder.tvZhuSheng.setText(currentOdd.getAway());
            rangfenGailvAdapterHolder.tvPingJu.setText(currentOdd.getHome());

            // The lower row shows the probabilities, and each gets the highlight color only when
            // its BiaoZhuKelly flag is exactly 1; any other value restores the default color.
            rangfenGailvAdapterHolder.tvBelowZhuSheng.setText(currentOdd.getAwayPr());
            if (currentOdd.getAwayBiaoZhuKelly() == 1) {
                rangfenGailvAdapterHolder.tvBelowZhuSheng.setTextColor(Color.parseColor("#e82c2c"));
            } else {//默认字体颜色
                rangfenGailvAdapterHolder.tvBelowZhuSheng.setTextColor(Color.parseColor("#999999"));
            }
            rangfenGailvAdapterHolder.tvBelowPingJu.setText(currentOdd.getHomePr());
            if (currentOdd.getHomeBiaoZhuKelly() == 1) {
                rangfenGailvAdapterHolder.tvBelowPingJu.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                rangfenGailvAdapterHolder.tvBelowPingJu.setTextColor(Color.parseColor("#999999"));
            }

            //初始化kelly机显示
            rangfenGailvAdapterHolder.tempImageView.setVisibility(View.GONE);
            // Both temp images are reset before the drawKelly switch, because only case 2 shows
            // tempImageView and swaps the top background; without this reset a recycled row would
            // keep them.
            rangfenGailvAdapterHolder.tempTopImageView.setBackgroundResource(R.drawable.zy_ahp_corner_bg);
            //增加kelly机标识，如果drawKelly为0非kelly机，如果drawKelly为1表示胜平负类型走kelly机，为2表示走包含两个胜平负走（一个全场，另一个上半场），1或者2都需要添加山水标志
            int drawKelly = Integer.parseInt(currentOdd.getDrawKelly());
            // getDrawKelly must be an integer string, since it is parsed without a fallback. 0
            // shows a percent with the bar, 2 shows two percents, and any other value shows the
            // plain rate.
            if (drawKelly == 0) {
                // A zero rate prints the fixed "0.00%". A non-zero rate is multiplied by 100, so a
                // negative one prints as a negative percent.
                float percent = Float.parseFloat(currentOdd.getPayRate());
                if (percent == 0) {
                    rangfenGailvAdapterHolder.tvProgress.setText("0.00%");
                } else {
                    rangfenGailvAdapterHolder.tvProgress.setText(decimalFormat.format(percent * 100) + "%");
                }
                // Made visible again here because cases 2 and others hide the bar on this same
                // recycled holder.
                rangfenGailvAdapterHolder.progressBar.setVisibility(View.VISIBLE);
                if (percent == 0) {
                    rangfenGailvAdapterHolder.progressBar.setSmoothPercent(0);
                } else {
                    rangfenGailvAdapterHolder.progressBar.setSmoothPercent(percent);
                }
            } else if (drawKelly == 2) {
                //同时判断返还率
                rangfenGailvAdapterHolder.tempTopImageView.setBackgroundResource(R.drawable.zy_ahp_left_corner_bg);
                // Shows tempImageView and hides the bar, because the two-line rate text below
                // takes the bar's place.
                rangfenGailvAdapterHolder.tempImageView.setVisibility(View.VISIBLE);
                rangfenGailvAdapterHolder.progressBar.setVisibility(View.GONE);
                float percentFirst = 0;
                String percentFirstStr = "0.00%";
                String percentSecondStr = "0.00%";
                float percentSecond = 0;
                // getPayRateTrans has no empty fallback, unlike the pay rate below, so it must
                // parse; a value of zero or below keeps the "0.00%" default.
                percentFirst = Float.parseFloat(currentOdd.getPayRateTrans());
                if (percentFirst > 0) {
                    percentFirstStr = decimalFormat.format(percentFirst * 100) + "%";
                }
                // An empty or null pay rate is treated as "0.00" here, so only this case of the
                // switch tolerates a missing rate.
                String currPercentSecond= currentOdd.getPayRate();
                if (StringUtils.isEmpty(currPercentSecond)){
                    currPercentSecond="0.00";
                }
                percentSecond = Float.parseFloat(currPercentSecond);
                if (percentSecond > 0) {
                    percentSecondStr = decimalFormat.format(percentSecond * 100) + "%";
                }
                // Example: a trans rate of "0.9" and an empty rate give "90.00%" on the first line
                // and "0.00%" on the second.
                rangfenGailvAdapterHolder.tvProgress.setText(percentFirstStr + "\n" + percentSecondStr);
            } else {
                //处理回报率，百分比取消
                float rade = Float.parseFloat(currentOdd.getPayRate());
                // This case hides the bar and prints the rate itself, without multiplying by 100
                // or adding a percent sign, e.g. "0.9512" prints as "0.95".
                rangfenGailvAdapterHolder.progressBar.setVisibility(View.GONE);
                if (rade == 0) {
                    rangfenGailvAdapterHolder.tvProgress.setText("0.00");
                } else {
                    rangfenGailvAdapterHolder.tvProgress.setText(decimalFormat.format(rade));
                }
            }

            // Both trends default to 2, the neutral state, and parse failures are swallowed, so a
            // null or non-numeric trend leaves that column neutral instead of failing the bind.
            int oddHomeTimes = 2;
            int oddAwayTimes = 2;
            try {
                oddAwayTimes = Integer.parseInt(currentOdd.getAwayTransTrend());
            } catch (Exception e) {
            }
            try {
                oddHomeTimes = Integer.parseInt(currentOdd.getHomeTransTrend());
            } catch (Exception e) {
            }

            // Trend 1 shows the bottom arrow, 2 hides both arrows, and any other number, such as 0
            // or 3, shows the top arrow; each case also sets the column's text color.
            if (oddAwayTimes == 1) {
                rangfenGailvAdapterHolder.ivZhuShengTop.setVisibility(View.GONE);
                rangfenGailvAdapterHolder.ivZhuShengBottom.setVisibility(View.VISIBLE);
                rangfenGailvAdapterHolder.tvZhuSheng.setTextColor(Color.parseColor("#00d37d"));
            } else if (oddAwayTimes == 2) {
                rangfenGailvAdapterHolder.ivZhuShengTop.setVisibility(View.GONE);
                rangfenGailvAdapterHolder.ivZhuShengBottom.setVisibility(View.GONE);
                rangfenGailvAdapterHolder.tvZhuSheng.setTextColor(Color.parseColor("#333333"));
            } else {
                rangfenGailvAdapterHolder.ivZhuShengTop.setVisibility(View.VISIBLE);
                rangfenGailvAdapterHolder.ivZhuShengBottom.setVisibility(View.GONE);
                rangfenGailvAdapterHolder.tvZhuSheng.setTextColor(Color.parseColor("#e92a20"));
            }
            // Same three-way rule as the away trend, applied to the tvPingJu column and its two
            // arrows.
            if (oddHomeTimes == 1) {
                rangfenGailvAdapterHolder.tvPingJu.setTextColor(Color.parseColor("#00d37d"));
                rangfenGailvAdapterHolder.ivPingJuBottom.setVisibility(View.VISIBLE);
                rangfenGailvAdapterHolder.ivPingJuTop.setVisibility(View.GONE);
            } else if (oddHomeTimes == 2) {
                rangfenGailvAdapterHolder.tvPingJu.setTextColor(Color.parseColor("#333333"));
                rangfenGailvAdapterHolder.ivPingJuBottom.setVisibility(View.GONE);
                rangfenGailvAdapterHolder.ivPingJuTop.setVisibility(View.GONE);
            } else {
                rangfenGailvAdapterHolder.tvPingJu.setTextColor(Color.parseColor("#e92a20"));
                rangfenGailvAdapterHolder.ivPingJuBottom.setVisibility(View.GONE);
                rangfenGailvAdapterHolder.ivPingJuTop.setVisibility(View.VISIBLE);
            }
            // Read only for the click listener below.
            final String companyId = entity.getCompanyId();

            // Every row type opens the same detail screen, and only the company passed to
            // gotoDetails differs.
            rangfenGailvAdapterHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    gotoDetails(companyId, companyName);
                }
            });
        } else {
            //   胜负常规
            RangfenCommonAdapterHolderHolder rangfenAdapterHolder = (RangfenCommonAdapterHolderHolder) holder;
            // The common row repeats the probability row's logic, but its holder has no temp
            // images, so none are reset or shown here.
            ZYBKShengfuContentBean entity = list.get(position);
            ZYBKCurrentOdd currentOdd = entity.getCurrentOdd();
            final String companyName = entity.getCompanyName();
            showCompanyType(rangfenAdapterHolder.ivBiaoshi, entity.getCompanyType());
            rangfenAdapterHolder.tvCompanyName.setText(companyName);
            // The common row always fills its main columns with getAway and getHome, whatever
            // indexType is.
            rangfenAdapterHolder.tvTime.setText(currentOdd.getUpdateTime());
            rangfenAdapterHolder.tvZhuSheng.setText(currentOdd.getAway());
            rangfenAdapterHolder.tvPingJu.setText(currentOdd.getHome());

            // The highlight color applies only when the flag is exactly 1, and any other value
            // restores the default color.
            rangfenAdapterHolder.tvBelowZhuSheng.setText(currentOdd.getAwayPr());
            if (currentOdd.getAwayBiaoZhuKelly() == 1) {
                rangfenAdapterHolder.tvBelowZhuSheng.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                rangfenAdapterHolder.tvBelowZhuSheng.setTextColor(Color.parseColor("#999999"));
            }
            //显示下方两列支持率
            rangfenAdapterHolder.tvBelowPingJu.setText(currentOdd.getHomePr());
            if (currentOdd.getHomeBiaoZhuKelly() == 1) {
                rangfenAdapterHolder.tvBelowPingJu.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                rangfenAdapterHolder.tvBelowPingJu.setTextColor(Color.parseColor("#999999"));
            }

            //增加kelly机标识，如果drawKelly为0非kelly机，如果drawKelly为1表示胜平负类型走kelly机，为2表示走包含两个胜平负走（一个全场，另一个上半场），1或者2都需要添加山水标志
            int drawKelly = Integer.parseInt(currentOdd.getDrawKelly());
            // Like the probability row, getDrawKelly must parse as an integer, and 0, 2 and any
            // other value pick the three ways of showing the rate.
            if (drawKelly == 0) {
                float percent = Float.parseFloat(currentOdd.getPayRate());
                if (percent == 0) {
                    rangfenAdapterHolder.tvProgress.setText("0.00%");
                } else {
                    rangfenAdapterHolder.tvProgress.setText(decimalFormat.format(percent * 100) + "%");
                }
                rangfenAdapterHolder.progressBar.setVisibility(View.VISIBLE);
                if (percent == 0) {
                    rangfenAdapterHolder.progressBar.setSmoothPercent(0);
                } else {
                    rangfenAdapterHolder.progressBar.setSmoothPercent(percent);
                }
            } else if (drawKelly == 2) {
                //同时判断返还率
                rangfenAdapterHolder.progressBar.setVisibility(View.GONE);

                // Both labels start as "0.00%" and are replaced only by a positive rate, so zero
                // or a negative rate shows as "0.00%".
                String percentFirstStr = "0.00%";
                String percentSecondStr = "0.00%";
                float percentSecond = 0;
                // Parsed with no empty fallback, so a null or non-numeric trans rate throws.
                float percentFirst = Float.parseFloat(currentOdd.getPayRateTrans());
                if (percentFirst > 0) {
                    percentFirstStr = decimalFormat.format(percentFirst * 100) + "%";
                }
                // The empty-to-"0.00" fallback keeps a missing pay rate from throwing in this case
                // only.
                String currPercentSecond = currentOdd.getPayRate();
                if (StringUtils.isEmpty(currPercentSecond)) {
                    currPercentSecond = "0.00";
                }
                percentSecond = Float.parseFloat(currPercentSecond);
                if (percentSecond > 0) {
                    percentSecondStr = decimalFormat.format(percentSecond * 100) + "%";
                }
                // The two rates are stacked on two lines in one TextView, the trans rate first.
                rangfenAdapterHolder.tvProgress.setText(percentFirstStr + "\n" + percentSecondStr);
            } else {
                //处理回报率，百分比取消
                float rade = Float.parseFloat(currentOdd.getPayRate());
                // The bar is hidden here, and it only comes back on a later bind that goes through
                // case 0.
                rangfenAdapterHolder.progressBar.setVisibility(View.GONE);
                if (rade == 0) {
                    rangfenAdapterHolder.tvProgress.setText("0.00");
                } else {
                    // Example: a rate of "1.05" prints as "1.05" with no percent sign.
                    rangfenAdapterHolder.tvProgress.setText(decimalFormat.format(rade));
                }
            }

            // A missing or bad trend falls back to 2 and shows no arrow and the neutral color.
            int oddHomeTimes = 2;
            int oddAwayTimes = 2;
            try {
                oddAwayTimes = Integer.parseInt(currentOdd.getAwayTransTrend());
            } catch (Exception e) {
            }
            try {
                oddHomeTimes = Integer.parseInt(currentOdd.getHomeTransTrend());
            } catch (Exception e) {
            }

            // Every case sets both arrows and the color, so none of the three can leak state into
            // a recycled row.
            if (oddAwayTimes == 1) {
                rangfenAdapterHolder.ivZhuShengTop.setVisibility(View.GONE);
                rangfenAdapterHolder.ivZhuShengBottom.setVisibility(View.VISIBLE);
                rangfenAdapterHolder.tvZhuSheng.setTextColor(Color.parseColor("#00d37d"));
            } else if (oddAwayTimes == 2) {
                rangfenAdapterHolder.ivZhuShengTop.setVisibility(View.GONE);
                rangfenAdapterHolder.ivZhuShengBottom.setVisibility(View.GONE);
                rangfenAdapterHolder.tvZhuSheng.setTextColor(Color.parseColor("#333333"));
            } else {
                rangfenAdapterHolder.ivZhuShengTop.setVisibility(View.VISIBLE);
                rangfenAdapterHolder.ivZhuShengBottom.setVisibility(View.GONE);
                rangfenAdapterHolder.tvZhuSheng.setTextColor(Color.parseColor("#e92a20"));
            }
            // Trend 1 shows the bottom arrow, 2 shows none, and any other value shows the top
            // arrow.
            if (oddHomeTimes == 1) {
                rangfenAdapterHolder.tvPingJu.setTextColor(Color.parseColor("#00d37d"));
                rangfenAdapterHolder.ivPingJuBottom.setVisibility(View.VISIBLE);
                rangfenAdapterHolder.ivPingJuTop.setVisibility(View.GONE);
            } else if (oddHomeTimes == 2) {
                rangfenAdapterHolder.tvPingJu.setTextColor(Color.parseColor("#333333"));
                rangfenAdapterHolder.ivPingJuBottom.setVisibility(View.GONE);
                rangfenAdapterHolder.ivPingJuTop.setVisibility(View.GONE);
            } else {
                rangfenAdapterHolder.tvPingJu.setTextColor(Color.parseColor("#e92a20"));
                rangfenAdapterHolder.ivPingJuBottom.setVisibility(View.GONE);
                rangfenAdapterHolder.ivPingJuTop.setVisibility(View.VISIBLE);
            }

            // Captured as a final together with companyName for the listener.
            final String companyId = entity.getCompanyId();

            // Overwrites any listener left from an earlier bind of this holder.
            rangfenAdapterHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    gotoDetails(companyId, companyName);
                }
            });
        }
    }

    //跳转页面
    protected void gotoDetails(String companyId, String companyName) {
        // Starts as a new empty bean, so the extra is never null even when the adapter is not
        // hosted by BkDataCenterActivity.
        BkBasicInfoResponseBean teamdata = new BkBasicInfoResponseBean();
        // Only BkDataCenterActivity supplies the match data through getMBaseData; any other
        // context sends the empty bean.
        if (context instanceof BkDataCenterActivity) {
            teamdata = ((BkDataCenterActivity) context).getMBaseData();
        }
        // ShengfuActivity receives four extras under these exact keys, so renaming a key here
        // changes what that screen gets.
        Intent intent = new Intent(context, ShengfuActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("teamdata", teamdata);
        intent.putExtra("companyName", companyName);
        intent.putExtra("unionMatchId", unionMatchId);
        // Starts from the adapter's context, which comes from the constructor.
        context.startActivity(intent);
    }

    /**
     * Holder for the shengfu_common_item_gailv layout. It looks up its views once at construction,
     * and all of them are expected to exist in that layout, since binding uses them without null
     * checks.
     */
    public class RangfenGailvAdapterHolderHolder extends RecyclerView.ViewHolder {
        //公司名字
        public TextView tvCompanyName;
        //赔率更新时间
        public TextView tvTime;
        public ImageView ivBiaoshi;

        // 主胜
        public TextView tvZhuSheng;
        public ImageView ivZhuShengTop;
        public ImageView ivZhuShengBottom;
        // 平局
        public TextView tvPingJu;
        public ImageView ivPingJuTop;
        public ImageView ivPingJuBottom;


        // 主胜
        public TextView tvBelowZhuSheng;
        public ImageView ivBelowZhuShengTop;
        public ImageView ivBelowZhuShengBottom;
        // 平局
        public TextView tvBelowPingJu;
        public ImageView ivBelowPingJuTop;
        public ImageView ivBelowPingJuBottom;

        //进度条
        public MagicProgressBar progressBar;
        //返还率
        private TextView tvProgress;
        //返还率之上山水图
        public ImageView tempImageView;
        //返还率之上山水图
        public ImageView tempTopImageView;

        /**
         * Private, so only code inside ShengfuCommonAdapter, namely onCreateViewHolder, can build
         * it.
         */
        private RangfenGailvAdapterHolderHolder(View itemView) {
            super(itemView);
            initHolder(itemView);
        }

        /**
         * Every id is looked up against the row's own itemView, so the same ids in other layouts
         * do not clash.
         */
        private void initHolder(View itemView) {

            ivBiaoshi = (ImageView) itemView.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tvCompanyName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tempImageView = (ImageView) itemView.findViewById(R.id.tempImageView);
            tempTopImageView = (ImageView) itemView.findViewById(R.id.tempTopImageView);

            tvZhuSheng = (TextView) itemView.findViewById(R.id.tvZhuSheng);
            ivZhuShengTop = (ImageView) itemView.findViewById(R.id.ivZhuShengTop);
            ivZhuShengBottom = (ImageView) itemView.findViewById(R.id.ivZhuShengBottom);

            tvPingJu = (TextView) itemView.findViewById(R.id.tvPingJu);
            ivPingJuTop = (ImageView) itemView.findViewById(R.id.ivPingJuTop);
            ivPingJuBottom = (ImageView) itemView.findViewById(R.id.ivPingJuBottom);

            progressBar = (MagicProgressBar) itemView.findViewById(R.id.progressBar);
            tvProgress = (TextView) itemView.findViewById(R.id.tvProgress);

            tvBelowZhuSheng = (TextView) itemView.findViewById(R.id.tvBelowZhuSheng);
            ivBelowZhuShengTop = (ImageView) itemView.findViewById(R.id.ivBelowZhuShengTop);
            ivBelowZhuShengBottom = (ImageView) itemView.findViewById(R.id.ivBelowZhuShengBottom);

            tvBelowPingJu = (TextView) itemView.findViewById(R.id.tvBelowPingJu);
            ivBelowPingJuTop = (ImageView) itemView.findViewById(R.id.ivBelowPingJuTop);
            ivBelowPingJuBottom = (ImageView) itemView.findViewById(R.id.ivBelowPingJuBottom);
        }
    }


    //变盘 初盘
    public class RangfenCommonAdapterHolderHolder extends RecyclerView.ViewHolder {

        //公司名字
        public TextView tvCompanyName;
        //赔率更新时间
        public TextView tvTime;
        public ImageView ivBiaoshi;

        // 主胜
        public TextView tvZhuSheng;
        public ImageView ivZhuShengTop;
        public ImageView ivZhuShengBottom;
        // 平局

        public TextView tvPingJu;
        public ImageView ivPingJuTop;
        public ImageView ivPingJuBottom;

        // 主胜
        public TextView tvBelowZhuSheng;
        public ImageView ivBelowZhuShengTop;
        public ImageView ivBelowZhuShengBottom;
        // 平局
        public TextView tvBelowPingJu;
        public ImageView ivBelowPingJuTop;
        public ImageView ivBelowPingJuBottom;
        //进度条
        public MagicProgressBar progressBar;
        //返还率
        private TextView tvProgress;

        /**
         * Holder for the shengfu_common_item layout, built only by onCreateViewHolder.
         */
        private RangfenCommonAdapterHolderHolder(View itemView) {
            super(itemView);
            initHolder(itemView);
        }

        /**
         * The same ids as in the probability holder, except that this layout has no tempImageView
         * or tempTopImageView.
         */
        private void initHolder(View itemView) {
            ivBiaoshi = (ImageView) itemView.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tvCompanyName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvZhuSheng = (TextView) itemView.findViewById(R.id.tvZhuSheng);
            ivZhuShengTop = (ImageView) itemView.findViewById(R.id.ivZhuShengTop);
            ivZhuShengBottom = (ImageView) itemView.findViewById(R.id.ivZhuShengBottom);

            tvPingJu = (TextView) itemView.findViewById(R.id.tvPingJu);
            ivPingJuTop = (ImageView) itemView.findViewById(R.id.ivPingJuTop);
            ivPingJuBottom = (ImageView) itemView.findViewById(R.id.ivPingJuBottom);
            progressBar = (MagicProgressBar) itemView.findViewById(R.id.progressBar);
            tvProgress = (TextView) itemView.findViewById(R.id.tvProgress);


            tvBelowZhuSheng = (TextView) itemView.findViewById(R.id.tvBelowZhuSheng);
            ivBelowZhuShengTop = (ImageView) itemView.findViewById(R.id.ivBelowZhuShengTop);
            ivBelowZhuShengBottom = (ImageView) itemView.findViewById(R.id.ivBelowZhuShengBottom);


            tvBelowPingJu = (TextView) itemView.findViewById(R.id.tvBelowPingJu);
            ivBelowPingJuTop = (ImageView) itemView.findViewById(R.id.ivBelowPingJuTop);
            ivBelowPingJuBottom = (ImageView) itemView.findViewById(R.id.ivBelowPingJuBottom);
        }
    }

    /**
     * Holder for the shengfu_all_item layout, used only for the first row when indexType is 4. It
     * has no lower row, no arrows and no temp images.
     */
    public class RangfenAdapterHolder extends RecyclerView.ViewHolder {

        //公司名字
        public TextView tvCompanyName;
        //赔率更新时间
        public TextView tvTime;
        public ImageView ivBiaoshi;

        // 主胜
        public TextView tvZhuSheng;
        // 盘里
        public TextView tvPingJu;
        //进度条
        public MagicProgressBar progressBar;

        //返还率
        public TextView tvProgress;

        /**
         * Public, unlike the other two holder constructors, and like them it looks up its views
         * once here.
         */
        public RangfenAdapterHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Looks up only the seven views that the type 0 branch of onBindViewHolder writes.
         */
        private void initView(View itemView) {
            ivBiaoshi = (ImageView) itemView.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tvCompanyName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvZhuSheng = (TextView) itemView.findViewById(R.id.tvZhuSheng);
            tvPingJu = (TextView) itemView.findViewById(R.id.tvPingJu);
            progressBar = (MagicProgressBar) itemView.findViewById(R.id.progressBar);
            tvProgress = (TextView) itemView.findViewById(R.id.tvProgress);
        }
    }
}
