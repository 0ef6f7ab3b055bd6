/*
 * Shows a list of odds rows in a RecyclerView, using one of three row layouts picked from the
 * indexType given to the constructor and, for indexType 4, the row position. getItemViewType turns
 * that choice into an enum ordinal. onCreateViewHolder inflates the matching layout into one of
 * three holder classes. onBindViewHolder then fills the holder from each row's bean and its
 * current odd: it formats pay rates, colours values and shows up or down arrows from trend codes.
 * Binding tests the ordinals as the literals 0 and 1, so the enum order must stay as declared.
 * Tapping a row opens FenShuActivity through gotoDetails, passing the row's company and the match
 * id the adapter holds.
 */
package com.zy.zybkdatacenter.adapter.daxiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoContentBean;
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoCurrentOddBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zy.zybkdatacenter.R;
import com.zy.zybkdatacenter.activity.BkDataCenterActivity;
import com.zy.zybkdatacenter.activity.charts.FenShuActivity;
import com.zy.zybkdatacenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every row is rebound from scratch, and each visibility and colour is set on every path, because
 * RecyclerView reuses holders that still carry the state of an earlier row.
 */
public class DaxiaoCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The caller's list is stored as given, not copied, so later changes to it need a matching
     * notify call on the adapter before the view sees them.
     */
    private List<ZYBKDaxiaoContentBean> list;
    /**
     * Chooses the layouts: 4 gives an all-view first row followed by probability rows, 2 or 3
     * gives only probability rows, and any other value gives common rows.
     */
    private int indexType;
    /**
     * The pattern keeps at least one integer digit and exactly two decimals, so 0.5 prints as
     * "0.50" and 95.1 as "95.10".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Not used for display; it is only forwarded to the detail screen in gotoDetails.
     */
    private String unionMatchId;

    /**
     * Builds the inflater from the context once, so each onCreateViewHolder call reuses it.
     */
    public DaxiaoCommonAdapter(Context context, List<ZYBKDaxiaoContentBean> list, int indexType,
                               String unionMatchId) {
        this.unionMatchId = unionMatchId;
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.indexType = indexType;
    }

    /**
     * Counts one row per bean. For indexType 4 the first bean fills the all-view row, so no extra
     * header row is added.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An empty string or "3" hides the badge, "1" shows the guangfang drawable, and any other
     * value shows zhuliu. VISIBLE is set again in the else branch because a reused holder may have
     * been hidden before.
     */
    protected void showCompanyType(ImageView ivBiaoshi, String str) {
        if (StringUtils.isEmpty(str) || str.equals("3")) {
            ivBiaoshi.setVisibility(View.GONE);
        } else {
            if (str.equals("1")) {
                ivBiaoshi.setBackgroundResource(R.drawable.guangfang);
            } else {
                ivBiaoshi.setBackgroundResource(R.drawable.zhuliu);
            }
            ivBiaoshi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The ordinals 0, 1 and 2 are the view-type ids RecyclerView passes back. onBindViewHolder
     * tests them as bare 0 and 1, so reordering these constants would bind the wrong holder class.
     */
    protected enum VIEWTYPE {
        TYPE_ALLVIEW, TYPE_ITEM_GAILV, TYPE_ITEM
    }

    /**
     * Tracing the rule: indexType 4 at position 0 gives 0, at position 3 gives 1; indexType 2
     * gives 1 at any position; indexType 1 or 5 gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (indexType == 4) {
            if (position == 0) {
                return VIEWTYPE.TYPE_ALLVIEW.ordinal();
            } else {
                return VIEWTYPE.TYPE_ITEM_GAILV.ordinal();
            }
        } else {
            if (indexType == 2 || indexType == 3)
                return VIEWTYPE.TYPE_ITEM_GAILV.ordinal();
            else
                return VIEWTYPE.TYPE_ITEM.ordinal();
        }
    }

    /**
     * getItemViewType only returns the three ordinals, so one of these branches always matches for
     * types it produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE.TYPE_ALLVIEW.ordinal()) {
            return new RangfenAdapterHolder(mInflater.inflate(
                    R.layout.rangfen_all_item, parent, false));
        } else if (viewType == VIEWTYPE.TYPE_ITEM.ordinal()) {
            return new RangfenCommonAdapterHolderHolder(mInflater.inflate(
                    R.layout.rangfen_common_item, parent, false));
        } else if (viewType == VIEWTYPE.TYPE_ITEM_GAILV.ordinal()) {
            return new RangfenGailvAdapterHolderHolder(mInflater.inflate(
                    R.layout.rangfen_common_item_gailv, parent, false));
        }
        return null;
    }

    /**
     * Each branch reads the bean and its current odd at this position and fills its own holder
     * type. Float.parseFloat and Integer.parseInt throw on null, empty or non-numeric text, except
     * where a default is set first or a try block catches the failure.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from position rather than read from the holder. It matches
        // the holder only while indexType and the list stay unchanged after the holder was
        // created.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            RangfenAdapterHolder holders = (RangfenAdapterHolder) holder;

            // getCurrentOdd must return non-null, because its fields are read straight away with
            // no null check.
            final ZYBKDaxiaoContentBean bean = list.get(position);

            ZYBKDaxiaoCurrentOddBean oddBean = bean.getCurrentOdd();

            final String companyName = bean.getCompanyName();

            holders.tvCompanyName.setText(companyName);
            holders.tvTime.setText(oddBean.getUpdateTime());
            if (indexType == 4) {
                holders.tvZhuSheng.setText(oddBean.getHomePr());
                holders.tvPingJu.setText(oddBean.getAwayPr());
            } else {
                holders.tvZhuSheng.setText(oddBean.getHome());
                holders.tvPingJu.setText(oddBean.getAway());
            }
            holders.tvKeSheng.setText(oddBean.getHandicap());

            // The progress bar takes the raw fraction, while the label is scaled by 100: payRate
            // "0.9512" gives the label "95.12%". A zero rate is written out as "0.00%".
            float payRate = Float.parseFloat(oddBean.getPayRate());
            if (payRate == 0f) {
                holders.progressBar.setSmoothPercent(0);
                holders.tvProgress.setText("0.00%");
            } else {
                holders.progressBar.setSmoothPercent(payRate);
                holders.tvProgress.setText(decimalFormat.format((payRate * 100)) + "%");
            }

            // Done in every branch because the badge view is reused along with the holder.
            showCompanyType(holders.ivBiaoshi, bean.getCompanyType());

            final String companyId = bean.getCompanyId();

            // A new listener is set on each bind so that a reused row opens the company it now
            // shows, not the one it showed before.
            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoDetails(companyId, companyName);
                }
            });
        } else if (viewType == 1) {
            // Probability layout, used for indexType 2 and 3 and for rows after the first under
            // indexType 4.
            RangfenGailvAdapterHolderHolder holders = (RangfenGailvAdapterHolderHolder) holder;

            final ZYBKDaxiaoContentBean bean = list.get(position);

            ZYBKDaxiaoCurrentOddBean oddBean = bean.getCurrentOdd();

            final String companyName = bean.getCompanyName();

            // Unlike the all-view row, this layout always shows home and away as the upper values,
            // whatever the indexType.
            showCompanyType(holders.ivBiaoshi, bean.getCompanyType());
            holders.tvCompanyName.setText(companyName);
            holders.tvTime.setText(oddBean.getUpdateTime());
            holders.tvZhuSheng.setText(oddBean.getHome());
            holders.tvPingJu.setText(oddBean.getAway());
            holders.tvKeSheng.setText(oddBean.getHandicap());
            // Each lower value has its own flag on the odd bean: 1 selects the highlight colour
            // and any other value the default. Both outcomes set a colour, so a reused row never
            // keeps an old one.
            holders.tvBelowZhuSheng.setText(oddBean.getHomePr());
            if (oddBean.getAwayBiaoZhuKelly() == 1) {
                holders.tvBelowZhuSheng.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                holders.tvBelowZhuSheng.setTextColor(Color.parseColor("#999999"));
            }
            holders.tvBelowPingJu.setText(oddBean.getAwayPr());
            if (oddBean.getHomeBiaoZhuKelly() == 1) {
                holders.tvBelowPingJu.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                holders.tvBelowPingJu.setTextColor(Color.parseColor("#999999"));
            }
            // Hidden first so that only the drawKelly value 2 shows the image again; without this
            // reset a reused row could keep it.
            holders.tempImageView.setVisibility(View.GONE);
            // drawKelly picks the rate display: 0 shows a percentage with a visible progress bar,
            // 2 shows two stacked percentages, and any other value shows the raw rate.
            int biaoshi = Integer.parseInt(oddBean.getDrawKelly());
            // Both zero checks lead to the same result as the general path would give, since 0 ×
            // 100 also formats as "0.00%".
            if (biaoshi == 0) {
                float payRate = Float.parseFloat(oddBean.getPayRate());
                if (payRate == 0f) {
                    holders.tvProgress.setText("0.00%");
                } else {
                    holders.tvProgress.setText(decimalFormat.format((payRate * 100)) + "%");
                }

                holders.progressBar.setVisibility(View.VISIBLE);

                if (payRate == 0f) {
                    holders.progressBar.setSmoothPercent(0);
                } else {
                    holders.progressBar.setSmoothPercent(payRate);
                }
            } else if (biaoshi == 2) {
                // The image shown here takes the place of the hidden progress bar.
                holders.tempImageView.setVisibility(View.VISIBLE);
                holders.progressBar.setVisibility(View.GONE);

                // payRateTrans is parsed with no empty-string default, unlike payRate below. Both
                // use > 0, so a negative rate also prints as "0.00%".
                float payRateTop = Float.parseFloat(oddBean.getPayRateTrans());
                String payRateTopStr = "0.00%";
                if (payRateTop > 0) {
                    payRateTopStr = decimalFormat.format((payRateTop * 100)) + "%";
                }

                // Example: payRateTrans "0.9" and payRate "" give the label "90.00%" above
                // "0.00%".
                String payRateStr = oddBean.getPayRate();
                if (StringUtils.isEmpty(payRateStr)) {
                    payRateStr = "0.00";
                }
                float payRate = Float.parseFloat(payRateStr);
                String payRateStrBottom = "0.00%";
                if (payRate > 0) {
                    payRateStrBottom = decimalFormat.format((payRate * 100)) + "%";
                }
                holders.tvProgress.setText(payRateTopStr + "\n" + payRateStrBottom);
            } else {
                // The rate is shown without the ×100 scaling and without a percent sign: "0.95"
                // prints as "0.95".
                float payRate = Float.parseFloat(oddBean.getPayRate());

                holders.progressBar.setVisibility(View.GONE);
                if (payRate == 0f) {
                    holders.tvProgress.setText("0.00");
                } else {
                    holders.tvProgress.setText(decimalFormat.format(payRate));
                }
            }

            // 2 is the neutral default. If parsing fails the value stays 2, so a missing or
            // unparsable trend shows no arrow instead of throwing.
            int home = 2, away = 2;
            try {
                home = Integer.parseInt(oddBean.getHomeTransTrend());
            } catch (Exception e) {
            }
            try {
                away = Integer.parseInt(oddBean.getAwayTransTrend());
            } catch (Exception e) {
            }
            // 1 shows the bottom arrow, 2 shows no arrow, and any other number, such as 0 or 3,
            // shows the top arrow. Each branch sets both arrows and the text colour, which clears
            // any state left by a reused row.
            if (home == 1) {
                holders.ivZhuShengTop.setVisibility(View.GONE);
                holders.ivZhuShengBottom.setVisibility(View.VISIBLE);
                holders.tvZhuSheng.setTextColor(Color.parseColor("#00d37d"));
            } else if (home == 2) {
                holders.ivZhuShengTop.setVisibility(View.GONE);
                holders.ivZhuShengBottom.setVisibility(View.GONE);
                holders.tvZhuSheng.setTextColor(Color.parseColor("#333333"));
            } else {
                holders.ivZhuShengTop.setVisibility(View.VISIBLE);
                holders.ivZhuShengBottom.setVisibility(View.GONE);
                holders.tvZhuSheng.setTextColor(Color.parseColor("#e92a20"));
            }
            // Follows the same three-way trend rule as the home value, applied to the tvPingJu
            // cell and its arrows.
            if (away == 1) {
                holders.tvPingJu.setTextColor(Color.parseColor("#00d37d"));
                holders.ivPingJuBottom.setVisibility(View.VISIBLE);
                holders.ivPingJuTop.setVisibility(View.GONE);
            } else if (away == 2) {
                holders.tvPingJu.setTextColor(Color.parseColor("#333333"));
                holders.ivPingJuBottom.setVisibility(View.GONE);
                holders.ivPingJuTop.setVisibility(View.GONE);
            } else {
                holders.tvPingJu.setTextColor(Color.parseColor("#e92a20"));
                holders.ivPingJuBottom.setVisibility(View.GONE);
                holders.ivPingJuTop.setVisibility(View.VISIBLE);
            }

            // Captured as final locals so the anonymous listener can use them. The values are
            // fixed at bind time.
            final String companyId = bean.getCompanyId();

            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoDetails(companyId, companyName);
                }
            });
        } else {
            // Common layout, used for indexType values other than 2, 3 and 4. It adds a handicap
            // column with its own lower value, colour flag and trend arrows.
            RangfenCommonAdapterHolderHolder holders = (RangfenCommonAdapterHolderHolder) holder;

            final ZYBKDaxiaoContentBean bean = list.get(position);

            ZYBKDaxiaoCurrentOddBean oddBean = bean.getCurrentOdd();

            final String companyName = bean.getCompanyName();

            showCompanyType(holders.ivBiaoshi, bean.getCompanyType());
            holders.tvCompanyName.setText(companyName);
            holders.tvTime.setText(oddBean.getUpdateTime());
            // This layout shows over and under in the upper cells, where the probability layout
            // shows home and away.
            holders.tvZhuSheng.setText(oddBean.getOver());
            holders.tvPingJu.setText(oddBean.getUnder());
            holders.tvKeSheng.setText(oddBean.getHandicap());
            holders.tvBelowZhuSheng.setText(oddBean.getHomePr());
            if (oddBean.getAwayBiaoZhuKelly() == 1) {
                holders.tvBelowZhuSheng.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                holders.tvBelowZhuSheng.setTextColor(Color.parseColor("#999999"));
            }
            holders.tvBelowPingJu.setText(oddBean.getAwayPr());
            if (oddBean.getHomeBiaoZhuKelly() == 1) {
                holders.tvBelowPingJu.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                holders.tvBelowPingJu.setTextColor(Color.parseColor("#999999"));
            }

            // The handicap lower value follows the same flag rule as the two cells above it, using
            // its own handicap flag.
            holders.tvBelowKeSheng.setText(oddBean.getHandicapPr());
            if (oddBean.getHandicapBiaoZhuKelly() == 1) {
                holders.tvBelowKeSheng.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                holders.tvBelowKeSheng.setTextColor(Color.parseColor("#999999"));
            }

            // Uses the same drawKelly dispatch as the probability layout, except that this layout
            // has no image to show in case 2.
            int biaoshi = Integer.parseInt(oddBean.getDrawKelly());
            if (biaoshi == 0) {
                float payRate = Float.parseFloat(oddBean.getPayRate());
                if (payRate == 0f) {
                    holders.tvProgress.setText("0.00%");
                } else {
                    holders.tvProgress.setText(decimalFormat.format((payRate * 100)) + "%");
                }

                holders.progressBar.setVisibility(View.VISIBLE);

                if (payRate == 0f) {
                    holders.progressBar.setSmoothPercent(0);
                } else {
                    holders.progressBar.setSmoothPercent(payRate);
                }
            } else if (biaoshi == 2) {
                // The bar is hidden so the two-line label takes its place.
                holders.progressBar.setVisibility(View.GONE);

                // The top line comes from payRateTrans and the bottom line from payRate. Only
                // payRate is defaulted when empty, as in the probability layout.
                float payRateTop = Float.parseFloat(oddBean.getPayRateTrans());
                String payRateTopStr = "0.00%";
                if (payRateTop > 0) {
                    payRateTopStr = decimalFormat.format((payRateTop * 100)) + "%";
                }

                String payRateStr = oddBean.getPayRate();
                if (StringUtils.isEmpty(payRateStr)) {
                    payRateStr = "0.00";
                }
                float payRate = Float.parseFloat(payRateStr);
                String payRateStrBottom = "0.00%";
                if (payRate > 0) {
                    payRateStrBottom = decimalFormat.format((payRate * 100)) + "%";
                }
                holders.tvProgress.setText(payRateTopStr + "\n" + payRateStrBottom);
            } else {
                // As in the probability layout, the rate is shown unscaled with two decimals and
                // no percent sign.
                float payRate = Float.parseFloat(oddBean.getPayRate());

                holders.progressBar.setVisibility(View.GONE);
                if (payRate == 0f) {
                    holders.tvProgress.setText("0.00");
                } else {
                    holders.tvProgress.setText(decimalFormat.format(payRate));
                }
            }

            // All three trends start at the neutral 2 and keep it when parsing fails.
            int home = 2, away = 2, ke_sheng = 2;
            try {
                home = Integer.parseInt(oddBean.getHomeTransTrend());
            } catch (Exception e) {
            }
            try {
                away = Integer.parseInt(oddBean.getAwayTransTrend());
            } catch (Exception e) {
            }
            try {
                ke_sheng = Integer.parseInt(oddBean.getHandicapTransTrend());
            } catch (Exception e) {
            }
            if (home == 1) {
                holders.ivZhuShengTop.setVisibility(View.GONE);
                holders.ivZhuShengBottom.setVisibility(View.VISIBLE);
                holders.tvZhuSheng.setTextColor(Color.parseColor("#00d37d"));
            } else if (home == 2) {
                holders.ivZhuShengTop.setVisibility(View.GONE);
                holders.ivZhuShengBottom.setVisibility(View.GONE);
                holders.tvZhuSheng.setTextColor(Color.parseColor("#333333"));
            } else {
                holders.ivZhuShengTop.setVisibility(View.VISIBLE);
                holders.ivZhuShengBottom.setVisibility(View.GONE);
                holders.tvZhuSheng.setTextColor(Color.parseColor("#e92a20"));
            }
            if (away == 1) {
                holders.tvPingJu.setTextColor(Color.parseColor("#00d37d"));
                holders.ivPingJuBottom.setVisibility(View.VISIBLE);
                holders.ivPingJuTop.setVisibility(View.GONE);
            } else if (away == 2) {
                holders.tvPingJu.setTextColor(Color.parseColor("#333333"));
                holders.ivPingJuBottom.setVisibility(View.GONE);
                holders.ivPingJuTop.setVisibility(View.GONE);
            } else {
                holders.tvPingJu.setTextColor(Color.parseColor("#e92a20"));
                holders.ivPingJuBottom.setVisibility(View.GONE);
                holders.ivPingJuTop.setVisibility(View.VISIBLE);
            }

            // The handicap column uses the same 1/2/other arrow rule as home and away.
            if (ke_sheng == 1) {
                holders.ivKeShengTop.setVisibility(View.GONE);
                holders.ivKeShengBottom.setVisibility(View.VISIBLE);
                holders.tvKeSheng.setTextColor(Color.parseColor("#00d37d"));
            } else if (ke_sheng == 2) {
                holders.ivKeShengTop.setVisibility(View.GONE);
                holders.ivKeShengBottom.setVisibility(View.GONE);
                holders.tvKeSheng.setTextColor(Color.parseColor("#333333"));
            } else {
                holders.ivKeShengTop.setVisibility(View.VISIBLE);
                holders.ivKeShengBottom.setVisibility(View.GONE);
                holders.tvKeSheng.setTextColor(Color.parseColor("#e92a20"));
            }


            final String companyId = bean.getCompanyId();

            // Set again on each bind so the row opens the company it currently shows.
            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoDetails(companyId, companyName);
                }
            });
        }
    }

    /**
     * The team data starts as an empty bean and is replaced only when the adapter's context is a
     * BkDataCenterActivity. Under any other context the detail screen gets that empty bean. For
     * putExtra to accept the bean, it must be Serializable or Parcelable.
     */
    protected void gotoDetails(String id, String company) {
        //跳转详情页
        BkBasicInfoResponseBean teamdata = new BkBasicInfoResponseBean();
        if (context instanceof BkDataCenterActivity) {
            teamdata = ((BkDataCenterActivity) context).getMBaseData();
        }
        // startActivity is called on the stored context with no new-task flag, so that context is
        // expected to be an Activity.
        Intent intent = new Intent(context, FenShuActivity.class);
        intent.putExtra("companyId", id);
        intent.putExtra("teamdata", teamdata);
        intent.putExtra("companyName", company);
        intent.putExtra("unionMatchId", unionMatchId);
        // The detail screen always receives the fixed index 1 from this adapter, whatever the
        // indexType.
        intent.putExtra("index", 1);
        context.startActivity(intent);
    }

    /**
     * Holder for the rangfen_common_item_gailv layout. Every view is looked up once here, so
     * binding never searches the view tree again.
     */
    public class RangfenGailvAdapterHolderHolder extends RecyclerView.ViewHolder {
        public ImageView ivBiaoshi;
        public TextView tvCompanyName;
        public TextView tvTime;
        public TextView tvZhuSheng;
        public ImageView ivZhuShengTop;
        public ImageView ivZhuShengBottom;
        public TextView tvPingJu;
        public ImageView ivPingJuTop;
        public ImageView ivPingJuBottom;
        public TextView tvKeSheng;
        public MagicProgressBar progressBar;
        /**
         * Being private does not stop the adapter from using this field, because Java grants
         * access to private members anywhere inside the same top-level class.
         */
        private TextView tvProgress;
        public ImageView tempImageView;

        /**
         * The lower-row arrow views are looked up here, but only the lower texts are written
         * during binding.
         */
        public TextView tvBelowZhuSheng;
        public ImageView ivBelowZhuShengTop;
        public ImageView ivBelowZhuShengBottom;
        public TextView tvBelowPingJu;
        public ImageView ivBelowPingJuTop;
        public ImageView ivBelowPingJuBottom;

        /**
         * The private constructor is still reachable from onCreateViewHolder, because the adapter
         * encloses this class.
         */
        private RangfenGailvAdapterHolderHolder(View itemView) {
            super(itemView);

            initHolder(itemView);
        }

        private void initHolder(View itemView) {
            ivBiaoshi = (ImageView) itemView.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) itemView
                    .findViewById(R.id.tvCompanyName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);

            tempImageView = (ImageView) itemView.findViewById(R.id.tempImageView);

            tvZhuSheng = (TextView) itemView.findViewById(R.id.tvZhuSheng);
            ivZhuShengTop = (ImageView) itemView
                    .findViewById(R.id.ivZhuShengTop);
            ivZhuShengBottom = (ImageView) itemView
                    .findViewById(R.id.ivZhuShengBottom);

            tvPingJu = (TextView) itemView.findViewById(R.id.tvPingJu);
            ivPingJuTop = (ImageView) itemView.findViewById(R.id.ivPingJuTop);
            ivPingJuBottom = (ImageView) itemView
                    .findViewById(R.id.ivPingJuBottom);
            tvKeSheng = (TextView) itemView.findViewById(R.id.tvKeSheng);
            progressBar = (MagicProgressBar) itemView
                    .findViewById(R.id.progressBar);
            tvProgress = (TextView) itemView.findViewById(R.id.tvProgress);

            tvBelowZhuSheng = (TextView) itemView.findViewById(R.id.tvBelowZhuSheng);
            ivBelowZhuShengTop = (ImageView) itemView
                    .findViewById(R.id.ivBelowZhuShengTop);
            ivBelowZhuShengBottom = (ImageView) itemView
                    .findViewById(R.id.ivBelowZhuShengBottom);

            tvBelowPingJu = (TextView) itemView.findViewById(R.id.tvBelowPingJu);
            ivBelowPingJuTop = (ImageView) itemView.findViewById(R.id.ivBelowPingJuTop);
            ivBelowPingJuBottom = (ImageView) itemView
                    .findViewById(R.id.ivBelowPingJuBottom);
        }
    }

    /**
     * Holder for the rangfen_all_item layout, which has no arrows, lower row or extra image. Only
     * the first row under indexType 4 uses it.
     */
    public class RangfenAdapterHolder extends RecyclerView.ViewHolder {
        public ImageView ivBiaoshi;
        public TextView tvCompanyName;
        public TextView tvTime;
        public TextView tvZhuSheng;
        public TextView tvPingJu;
        public TextView tvKeSheng;
        public MagicProgressBar progressBar;
        public TextView tvProgress;

        /**
         * Views are found once at creation and then only updated on each bind.
         */
        public RangfenAdapterHolder(View itemView) {
            super(itemView);

            initView(itemView);
        }

        private void initView(View itemView) {
            ivBiaoshi = (ImageView) itemView.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) itemView
                    .findViewById(R.id.tvCompanyName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvZhuSheng = (TextView) itemView.findViewById(R.id.tvZhuSheng);
            tvPingJu = (TextView) itemView.findViewById(R.id.tvPingJu);
            tvKeSheng = (TextView) itemView.findViewById(R.id.tvKeSheng);
            progressBar = (MagicProgressBar) itemView
                    .findViewById(R.id.progressBar);
            tvProgress = (TextView) itemView.findViewById(R.id.tvProgress);
        }
    }

    /**
     * Holder for the rangfen_common_item layout. It has the same views as the probability holder
     * without tempImageView, plus the handicap arrows and lower handicap text.
     */
    public class RangfenCommonAdapterHolderHolder extends RecyclerView.ViewHolder {
        public ImageView ivBiaoshi;
        public TextView tvCompanyName;
        public TextView tvTime;
        public TextView tvZhuSheng;
        public ImageView ivZhuShengTop;
        public ImageView ivZhuShengBottom;
        public TextView tvPingJu;
        public ImageView ivPingJuTop;
        public ImageView ivPingJuBottom;
        public TextView tvKeSheng;
        public ImageView ivKeShengTop;
        public ImageView ivKeShengBottom;
        public MagicProgressBar progressBar;
        private TextView tvProgress;

        public TextView tvBelowZhuSheng;
        public ImageView ivBelowZhuShengTop;
        public ImageView ivBelowZhuShengBottom;
        public TextView tvBelowPingJu;
        public ImageView ivBelowPingJuTop;
        public ImageView ivBelowPingJuBottom;
        /**
         * The handicap lower text is set and coloured during binding, while its two arrow views
         * are only looked up.
         */
        public TextView tvBelowKeSheng;
        public ImageView ivBelowKeShengBottom;
        public ImageView ivBelowKeShengTop;

        /**
         * Private, like the probability holder's constructor, and called only from
         * onCreateViewHolder in the enclosing adapter.
         */
        private RangfenCommonAdapterHolderHolder(View itemView) {
            super(itemView);

            initHolder(itemView);
        }

        private void initHolder(View itemView) {
            ivBiaoshi = (ImageView) itemView.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) itemView
                    .findViewById(R.id.tvCompanyName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvZhuSheng = (TextView) itemView.findViewById(R.id.tvZhuSheng);
            ivZhuShengTop = (ImageView) itemView
                    .findViewById(R.id.ivZhuShengTop);
            ivZhuShengBottom = (ImageView) itemView
                    .findViewById(R.id.ivZhuShengBottom);

            tvPingJu = (TextView) itemView.findViewById(R.id.tvPingJu);
            ivPingJuTop = (ImageView) itemView.findViewById(R.id.ivPingJuTop);
            ivPingJuBottom = (ImageView) itemView
                    .findViewById(R.id.ivPingJuBottom);

            tvKeSheng = (TextView) itemView.findViewById(R.id.tvKeSheng);
            ivKeShengTop = (ImageView) itemView.findViewById(R.id.ivKeShengTop);
            ivKeShengBottom = (ImageView) itemView
                    .findViewById(R.id.ivKeShengBottom);

            progressBar = (MagicProgressBar) itemView
                    .findViewById(R.id.progressBar);
            tvProgress = (TextView) itemView.findViewById(R.id.tvProgress);

            tvBelowZhuSheng = (TextView) itemView.findViewById(R.id.tvBelowZhuSheng);
            ivBelowZhuShengTop = (ImageView) itemView
                    .findViewById(R.id.ivBelowZhuShengTop);
            ivBelowZhuShengBottom = (ImageView) itemView
                    .findViewById(R.id.ivBelowZhuShengBottom);

            tvBelowPingJu = (TextView) itemView.findViewById(R.id.tvBelowPingJu);
            ivBelowPingJuTop = (ImageView) itemView.findViewById(R.id.ivBelowPingJuTop);
            ivBelowPingJuBottom = (ImageView) itemView
                    .findViewById(R.id.ivBelowPingJuBottom);

            tvBelowKeSheng = (TextView) itemView.findViewById(R.id.tvBelowKeSheng);
            ivBelowKeShengBottom = (ImageView) itemView
                    .findViewById(R.id.ivBelowKeShengBottom);
            ivBelowKeShengTop = (ImageView) itemView
                    .findViewById(R.id.ivBelowKeShengTop);
        }
    }
}
