/*
 * Binds a list of per-company odds records into RecyclerView rows, choosing one of three row
 * layouts from the constructor's indexType and each row's position. getItemViewType turns that
 * choice into an enum ordinal, onCreateViewHolder inflates the matching layout into one of three
 * holder classes, and onBindViewHolder works out the type again to cast the holder and fill it
 * from the record's current odd. Rows show a company marker, the update time, three odds values
 * with trend arrows and colours, and a pay rate shown as a progress bar or as text depending on
 * the record's closed flag. Tapping a row calls gotoDetails, which opens FenShuActivity with the
 * company, the match id and the shared team data.
 */
package com.zy.zybkdatacenter.adapter.rangfen;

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
import com.zy.zybkdatacenter.activity.charts.FenShuActivity;
import com.zy.zybkdatacenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 让分-每个公司的详情页
 */
public class RangfenCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused by onCreateViewHolder for every row
     * layout.
     */
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so getItemCount and each bind read its current
     * contents; it must not be null because getItemCount calls size() on it.
     */
    private List<ZYBKShengfuContentBean> list;
    /**
     * Pattern "0.00" always prints two decimal places, using the decimal separator of the default
     * locale; e.g. 0.5f * 100 gives 50.0, which prints as "50.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Only assigned in the constructor and read in getItemViewType and onBindViewHolder: 4 gives a
     * summary first row, 2 or 3 give the two-lower-value layout for all rows, and any other value
     * gives the full three-value layout.
     */
    private int indexType;
    /**
     * Not read during binding; gotoDetails only forwards it to FenShuActivity as the
     * "unionMatchId" extra.
     */
    private String unionMatchId;

    /**
     * Stores the arguments as given and checks none of them; a null list only fails later, when
     * getItemCount calls size().
     */
    public RangfenCommonAdapter(Context context, List<ZYBKShengfuContentBean> list, int indexType, String unionMatchId) {
        this.unionMatchId = unionMatchId;
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.indexType = indexType;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size at call time, so after changing the list the caller has
        // to notify the adapter before RecyclerView rebinds.
        return list.size();
    }

    /**
     * Sets the company marker from the company type string. Null, empty and "3" hide it, "1" shows
     * the guangfang drawable, and any other value, e.g. "2" or "abc", shows the zhuliu drawable.
     * Every path sets visibility, so a recycled row never keeps the marker of the item it showed
     * before.
     */
    protected void showCompanyType(ImageView mImageView, String isBiaoshi) {
        if (!StringUtils.isEmpty(isBiaoshi)) {
            if (isBiaoshi.equals("3")) {
                mImageView.setVisibility(View.GONE);
            } else {
                if (isBiaoshi.equals("1")) {
                    mImageView.setBackgroundResource(R.drawable.guangfang);
                } else {
                    mImageView.setBackgroundResource(R.drawable.zhuliu);
                }
                mImageView.setVisibility(View.VISIBLE);
            }
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The ordinals serve as RecyclerView view-type ints: TYPE_ALLVIEW is 0, TYPE_ITEM_GAILV is 1
     * and TYPE_ITEM is 2. getItemViewType and onCreateViewHolder both compare by ordinal, so
     * reordering the constants renumbers the types in both places at once.
     */
    protected enum VIEWTYPE {
        TYPE_ALLVIEW, TYPE_ITEM_GAILV, TYPE_ITEM
    }

    @Override
    public int getItemViewType(int position) {
        // Read it as: indexType 4 gives TYPE_ALLVIEW at position 0 and TYPE_ITEM_GAILV for every
        // later row; otherwise indexType 2 or 3 gives TYPE_ITEM_GAILV for all rows, and anything
        // else gives TYPE_ITEM. For example, indexType 4 at position 3 returns 1, and indexType 1
        // at position 0 returns 2.
        return indexType == 4 ? position == 0 ? VIEWTYPE.TYPE_ALLVIEW.ordinal() : VIEWTYPE.TYPE_ITEM_GAILV.ordinal() : indexType == 2 || indexType == 3 ? VIEWTYPE.TYPE_ITEM_GAILV.ordinal() : VIEWTYPE.TYPE_ITEM.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class. A viewType outside the three
        // ordinals yields null, but getItemViewType only returns these three. Inflating with
        // attachToRoot false leaves attaching the view to RecyclerView.
        return viewType == VIEWTYPE.TYPE_ALLVIEW.ordinal() ? new RangfenAdapterHolder(mInflater.inflate(R.layout.rangfen_all_item, parent, false))
                : viewType == VIEWTYPE.TYPE_ITEM.ordinal() ? new RangfenCommonAdapterHolderHolder(mInflater.inflate(R.layout.rangfen_common_item, parent, false))
                : viewType == VIEWTYPE.TYPE_ITEM_GAILV.ordinal() ? new RangfenGailvAdapterHolderHolder(mInflater.inflate(R.layout.rangfen_common_item_gailv, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared here for the TYPE_ITEM_GAILV branch, which is the only branch that assigns it.
        ImageView tempImageView;
        // The type is worked out from position instead of read from the holder. This matches the
        // holder's layout because getItemViewType depends only on position and indexType, and
        // indexType is set only in the constructor.
        int viewTypeId = getItemViewType(position);
        if (viewTypeId == VIEWTYPE.TYPE_ALLVIEW.ordinal()) {
            RangfenAdapterHolder mHolder = (RangfenAdapterHolder) holder;
            ZYBKShengfuContentBean contentBean = list.get(position);
            // The current odd is used without a null check, so a record without one throws as soon
            // as its update time is read.
            ZYBKCurrentOdd mollResult = contentBean.getCurrentOdd();
            final String companyName = contentBean.getCompanyName();

            mHolder.tvCompanyName.setText(companyName);
            mHolder.tvTime.setText(mollResult.getUpdateTime());
            // With indexType 4, the first two value cells show the Pr strings; in the other case
            // they show the away and home strings.
            if (indexType == 4) {
                mHolder.tvZhuSheng.setText(mollResult.getAwayPr());
                mHolder.tvPingJu.setText(mollResult.getHomePr());
            } else {
                mHolder.tvZhuSheng.setText(mollResult.getAway());
                mHolder.tvPingJu.setText(mollResult.getHome());

            }
            mHolder.tvKeSheng.setText(mollResult.getHandicap());

            // The pay rate is read as a fraction. A null value throws NullPointerException, and
            // empty or non-numeric text throws NumberFormatException; this branch has no fallback.
            // The bar gets the raw value and the label gets the value times 100, e.g. "0.5" gives
            // a bar of 0.5 and the label "50.00%".
            float progress = Float.parseFloat(mollResult.getPayRate());
            // Zero is handled apart, with a fixed 0.00 bar and the label "0.00%"; a negative rate
            // goes to the else path.
            if (progress == 0) {
                mHolder.progressBar.setSmoothPercent(0.00f);
                mHolder.tvProgress.setText("0.00%");
            } else {
                mHolder.progressBar.setSmoothPercent(progress);
                mHolder.tvProgress.setText(decimalFormat.format(progress * 100) + "%");
            }

            showCompanyType(mHolder.ivBiaoshi, contentBean.getCompanyType());
            // Id and name are held in final locals so the anonymous listener captures this row's
            // values. The listener is replaced on every bind, so a recycled row never opens the
            // previous item's company.
            final String companyId = contentBean.getCompanyId();
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoDetails(companyId, companyName);
                }
            });
        } else if (viewTypeId == VIEWTYPE.TYPE_ITEM.ordinal()) {
            RangfenCommonAdapterHolderHolder mHolder = (RangfenCommonAdapterHolderHolder) holder;
            ZYBKShengfuContentBean contentBean = list.get(position);
            ZYBKCurrentOdd mollResult = contentBean.getCurrentOdd();
            String companyName = contentBean.getCompanyName();

            showCompanyType(mHolder.ivBiaoshi, contentBean.getCompanyType());
            mHolder.tvCompanyName.setText(companyName);
            mHolder.tvTime.setText(mollResult.getUpdateTime());
            mHolder.tvZhuSheng.setText(mollResult.getAway());
            mHolder.tvPingJu.setText(mollResult.getHome());
            mHolder.tvKeSheng.setText(mollResult.getHandicap());

            mHolder.tvBelowZhuSheng.setText(mollResult.getAwayPr());
            // The colour is set in both branches because holders are recycled: without the grey
            // reset, a row reused from a value flagged 1 would stay red.
            if (mollResult.getAwayBiaoZhuKelly() == 1) { //是否中奖  (0:不中奖  1: 中奖  2：走平)
                mHolder.tvBelowZhuSheng.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                mHolder.tvBelowZhuSheng.setTextColor(Color.parseColor("#999999"));
            }
            mHolder.tvBelowPingJu.setText(mollResult.getHomePr());
            if (mollResult.getHomeBiaoZhuKelly() == 1) {
                mHolder.tvBelowPingJu.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                mHolder.tvBelowPingJu.setTextColor(Color.parseColor("#999999"));
            }
            // Only this layout has the handicap lower value, and it follows the same rule: red
            // when its flag is 1, grey otherwise.
            mHolder.tvBelowKeSheng.setText(mollResult.getHandicapPr());
            if (mollResult.getHandicapBiaoZhuKelly() == 1) {
                mHolder.tvBelowKeSheng.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                mHolder.tvBelowKeSheng.setTextColor(Color.parseColor("#999999"));
            }

            // Unlike the trend values below, the closed flag is parsed without a try, so null or
            // non-numeric text throws here. The value picks how the pay rate is shown: 0 as a bar
            // plus a percent, 2 as two percent lines, and anything else as a plain fraction.
            int closed = Integer.parseInt(mollResult.getDrawKelly());//是否封盘  1：封盘 0：未封盘，2、走平
            if (closed == 0) {
                float progress = Float.parseFloat(mollResult.getPayRate());
                if (progress == 0) {
                    mHolder.tvProgress.setText("0.00%");
                } else {
                    mHolder.tvProgress.setText(decimalFormat.format(progress * 100) + "%");
                }
                // Made visible again because the other two branches hide it, and this holder may
                // come from such a row.
                mHolder.progressBar.setVisibility(View.VISIBLE);
                if (progress == 0) {
                    mHolder.progressBar.setSmoothPercent(0.00f);
                } else {
                    mHolder.progressBar.setSmoothPercent(progress);
                }
            } else if (closed == 2) {//走平
                mHolder.progressBar.setVisibility(View.GONE);
                String top = "0.00%";
                // The top line uses getPayRateTrans() and the bottom line uses getPayRate(). The
                // top line reads the raw value and throws if it is empty. The bottom line first falls back to
                // "0.00" when the value is empty, but that fallback is only reached if the top
                // parse succeeded. A value of 0 or less shows as "0.00%".
                float progresstop = Float.parseFloat(mollResult.getPayRateTrans());
                if (progresstop > 0) {
                    top = decimalFormat.format(progresstop * 100) + "%";
                }
                String bottomValue = mollResult.getPayRate();
                // StringUtils.isEmpty is true for null as well as "", so a null pay rate also
                // takes the "0.00" fallback.
                if (StringUtils.isEmpty(bottomValue)) {
                    bottomValue = "0.00";
                }
                String bottom = "0.00%";
                float prBottom = Float.parseFloat(bottomValue);
                if (prBottom > 0) {
                    bottom = decimalFormat.format(prBottom * 100) + "%";
                }
                // Both values share one TextView on two lines; e.g. a trans rate of "0.5" and an
                // empty pay rate show 50.00% above 0.00%.
                String value = top + "\n" + bottom;
                mHolder.tvProgress.setText(value);
            } else {
                // Any closed value other than 0 or 2 lands here, such as 1. The rate is shown as
                // the fraction itself, with no scaling and no percent sign: "0.5" gives "0.50",
                // and zero gives "0.00".
                float progress = Float.parseFloat(mollResult.getPayRate());
                mHolder.progressBar.setVisibility(View.GONE);
                if (progress == 0) {
                    mHolder.tvProgress.setText("0.00");
                } else {
                    mHolder.tvProgress.setText(decimalFormat.format(progress));
                }
            }

            // each trend falls back to 2 on its own when it cannot be parsed
            int awayTransTrend = 2, homeTransTrend = 2, handicapTransTrend = 2;
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text;
            // the empty catch swallows it so the bind goes on with the neutral trend.
            try {
                awayTransTrend = Integer.parseInt(mollResult.getAwayTransTrend());
            } catch (Exception e) {

            }
            try {
                homeTransTrend = Integer.parseInt(mollResult.getHomeTransTrend());
            } catch (Exception e) {

            }
            try {
                handicapTransTrend = Integer.parseInt(mollResult.getHandicapTransTrend());
            } catch (Exception e) {

            }

            // Trend 1 shows the lower arrow in green, 2 hides both arrows in dark grey, and any
            // other number, e.g. 0 or 3, shows the upper arrow in red. Each branch sets both
            // arrows and the colour, so a recycled row keeps nothing from its last item.
            if (awayTransTrend == 1) {
                mHolder.ivZhuShengTop.setVisibility(View.GONE);
                mHolder.ivZhuShengBottom.setVisibility(View.VISIBLE);
                mHolder.tvZhuSheng.setTextColor(Color.parseColor("#00d37d"));
            } else if (awayTransTrend == 2) {//走平
                mHolder.ivZhuShengTop.setVisibility(View.GONE);
                mHolder.ivZhuShengBottom.setVisibility(View.GONE);
                mHolder.tvZhuSheng.setTextColor(Color.parseColor("#333333"));
            } else {
                mHolder.ivZhuShengTop.setVisibility(View.VISIBLE);
                mHolder.ivZhuShengBottom.setVisibility(View.GONE);
                mHolder.tvZhuSheng.setTextColor(Color.parseColor("#e92a20"));
            }

            // Same mapping for the home value; the order of the setters inside a branch makes no
            // difference.
            if (homeTransTrend == 1) {
                mHolder.tvPingJu.setTextColor(Color.parseColor("#00d37d"));
                mHolder.ivPingJuBottom.setVisibility(View.VISIBLE);
                mHolder.ivPingJuTop.setVisibility(View.GONE);
            } else if (homeTransTrend == 2) {
                mHolder.tvPingJu.setTextColor(Color.parseColor("#333333"));
                mHolder.ivPingJuBottom.setVisibility(View.GONE);
                mHolder.ivPingJuTop.setVisibility(View.GONE);
            } else {
                mHolder.tvPingJu.setTextColor(Color.parseColor("#e92a20"));
                mHolder.ivPingJuBottom.setVisibility(View.GONE);
                mHolder.ivPingJuTop.setVisibility(View.VISIBLE);
            }

            // Same mapping for the handicap value, which gets arrows only in this layout.
            if (handicapTransTrend == 1) {
                mHolder.ivKeShengTop.setVisibility(View.GONE);
                mHolder.ivKeShengBottom.setVisibility(View.VISIBLE);
                mHolder.tvKeSheng.setTextColor(Color.parseColor("#00d37d"));
            } else if (handicapTransTrend == 2) {
                mHolder.ivKeShengTop.setVisibility(View.GONE);
                mHolder.ivKeShengBottom.setVisibility(View.GONE);
                mHolder.tvKeSheng.setTextColor(Color.parseColor("#333333"));
            } else {
                mHolder.ivKeShengTop.setVisibility(View.VISIBLE);
                mHolder.ivKeShengBottom.setVisibility(View.GONE);
                mHolder.tvKeSheng.setTextColor(Color.parseColor("#e92a20"));
            }
            final String companyId = contentBean.getCompanyId();
            // Reset on every bind with this row's captured id and name, as in the summary row.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoDetails(companyId, companyName);
                }
            });
        } else if (viewTypeId == VIEWTYPE.TYPE_ITEM_GAILV.ordinal()) {
            // Same as the full row, except that the handicap cell gets only its text, with no
            // lower value or trend arrows. This layout adds tempImageView, which is shown only
            // when the closed flag is 2.
            RangfenGailvAdapterHolderHolder mHolder = (RangfenGailvAdapterHolderHolder) holder;
            ZYBKShengfuContentBean contentBean = list.get(position);
            ZYBKCurrentOdd mollResult = contentBean.getCurrentOdd();
            final String companyName = contentBean.getCompanyName();

            showCompanyType(mHolder.ivBiaoshi, contentBean.getCompanyType());
            mHolder.tvCompanyName.setText(companyName);
            mHolder.tvTime.setText(mollResult.getUpdateTime());
            mHolder.tvZhuSheng.setText(mollResult.getAway());
            mHolder.tvPingJu.setText(mollResult.getHome());
            mHolder.tvKeSheng.setText(mollResult.getHandicap());

            mHolder.tvBelowZhuSheng.setText(mollResult.getAwayPr());
            if (mollResult.getAwayBiaoZhuKelly() == 1) { //是否中奖  (0:不中奖  1: 中奖  2：走平)
                mHolder.tvBelowZhuSheng.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                mHolder.tvBelowZhuSheng.setTextColor(Color.parseColor("#999999"));
            }
            mHolder.tvBelowPingJu.setText(mollResult.getHomePr());
            if (mollResult.getHomeBiaoZhuKelly() == 1) {
                mHolder.tvBelowPingJu.setTextColor(Color.parseColor("#e82c2c"));
            } else {
                mHolder.tvBelowPingJu.setTextColor(Color.parseColor("#999999"));
            }
            // Hidden at the start of each bind so that a recycled holder which showed it for a
            // closed value of 2 does not keep it for a 0 or 1 row.
            tempImageView = mHolder.tempImageView;
            tempImageView.setVisibility(View.GONE);

            // Parsed without a try, like the full row. The three display cases match that branch
            // exactly, apart from tempImageView.
            int closed = Integer.parseInt(mollResult.getDrawKelly());//是否封盘  1：封盘 0：未封盘，
            if (closed == 0) {
                float progress = Float.parseFloat(mollResult.getPayRate());
                if (progress == 0) {
                    mHolder.tvProgress.setText("0.00%");
                } else {
                    mHolder.tvProgress.setText(decimalFormat.format(progress * 100) + "%");
                }
                mHolder.progressBar.setVisibility(View.VISIBLE);
                if (progress == 0) {
                    mHolder.progressBar.setSmoothPercent(0.00f);
                } else {
                    mHolder.progressBar.setSmoothPercent(progress);
                }
            } else if (closed == 2) {//走平
                // The only place the image becomes visible; it goes with the two-line text in
                // place of the bar.
                tempImageView.setVisibility(View.VISIBLE);
                mHolder.progressBar.setVisibility(View.GONE);

                String top = "0.00%";
                float progresstop = Float.parseFloat(mollResult.getPayRateTrans());
                if (progresstop > 0) {
                    top = decimalFormat.format(progresstop * 100) + "%";
                }

                // Only the pay rate gets the empty fallback; an empty trans rate has already
                // thrown NumberFormatException at the parse above.
                String bottomValue = mollResult.getPayRate();
                if (StringUtils.isEmpty(bottomValue)) {
                    bottomValue = "0.00";
                }

                String bottom = "0.00%";
                float prBottom = Float.parseFloat(bottomValue);
                if (prBottom > 0) {
                    bottom = decimalFormat.format(prBottom * 100) + "%";
                }
                String value = top + "\n" + bottom;
                mHolder.tvProgress.setText(value);
            } else {
                float progress = Float.parseFloat(mollResult.getPayRate());
                mHolder.progressBar.setVisibility(View.GONE);
                if (progress == 0) {
                    mHolder.tvProgress.setText("0.00");
                } else {
                    mHolder.tvProgress.setText(decimalFormat.format(progress));
                }
            }

            // each trend falls back to 2 on its own when it cannot be parsed
            int awayTransTrend = 2, homeTransTrend = 2;
            try {
                awayTransTrend = Integer.parseInt(mollResult.getAwayTransTrend());
            } catch (Exception e) {

            }
            try {
                homeTransTrend = Integer.parseInt(mollResult.getHomeTransTrend());
            } catch (Exception e) {

            }

            // Same trend mapping as the full row: 1 is green with the lower arrow, 2 is neutral
            // with no arrow, and any other value is red with the upper arrow.
            if (awayTransTrend == 1) {
                mHolder.ivZhuShengTop.setVisibility(View.GONE);
                mHolder.ivZhuShengBottom.setVisibility(View.VISIBLE);
                mHolder.tvZhuSheng.setTextColor(Color.parseColor("#00d37d"));
            } else if (awayTransTrend == 2) {//走平
                mHolder.ivZhuShengTop.setVisibility(View.GONE);
                mHolder.ivZhuShengBottom.setVisibility(View.GONE);
                mHolder.tvZhuSheng.setTextColor(Color.parseColor("#333333"));
            } else {
                mHolder.ivZhuShengTop.setVisibility(View.VISIBLE);
                mHolder.ivZhuShengBottom.setVisibility(View.GONE);
                mHolder.tvZhuSheng.setTextColor(Color.parseColor("#e92a20"));
            }

            // The handicap text colour is never set in this branch, so tvKeSheng keeps the colour
            // from its layout; no bind of this row type changes it.
            if (homeTransTrend == 1) {

                mHolder.tvPingJu.setTextColor(Color.parseColor("#00d37d"));
                mHolder.ivPingJuBottom.setVisibility(View.VISIBLE);
                mHolder.ivPingJuTop.setVisibility(View.GONE);
            } else if (homeTransTrend == 2) {
                mHolder.tvPingJu.setTextColor(Color.parseColor("#333333"));
                mHolder.ivPingJuBottom.setVisibility(View.GONE);
                mHolder.ivPingJuTop.setVisibility(View.GONE);
            } else {
                mHolder.tvPingJu.setTextColor(Color.parseColor("#e92a20"));
                mHolder.ivPingJuBottom.setVisibility(View.GONE);
                mHolder.ivPingJuTop.setVisibility(View.VISIBLE);
            }
            final String companyId = contentBean.getCompanyId();
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoDetails(companyId, companyName);

                }
            });
        }
    }

    /**
     * Holds the views of the rangfen_all_item summary row: company marker, name, time, three value
     * cells, and the pay rate bar and label. Each is looked up once by id when the holder is
     * created, so binding does no lookups.
     */
    public class RangfenAdapterHolder extends RecyclerView.ViewHolder {
        public ImageView ivBiaoshi;
        public TextView tvCompanyName;
        public TextView tvTime;
        public TextView tvZhuSheng;
        public TextView tvPingJu;
        public TextView tvKeSheng;

        public TextView tvProgress;
        public MagicProgressBar progressBar;

        public RangfenAdapterHolder(View view) {
            super(view);
            initView(view);
        }

        /**
         * findViewById returns null for an id the layout lacks, and the cast then stores null, so
         * a missing id only shows up when onBindViewHolder uses that field.
         */
        private void initView(View view) {
            ivBiaoshi = (ImageView) view.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvZhuSheng = (TextView) view.findViewById(R.id.tvZhuSheng);
            tvPingJu = (TextView) view.findViewById(R.id.tvPingJu);
            tvKeSheng = (TextView) view.findViewById(R.id.tvKeSheng);

            progressBar = (MagicProgressBar) view.findViewById(R.id.progressBar);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);
        }
    }

    /**
     * Holds the full row from rangfen_common_item: three upper values, each with an up and a down
     * arrow, three lower values with their own arrow views, and the pay rate bar and its label.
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
        /**
         * Private, but the enclosing adapter can still read it, because Java gives an outer class
         * access to the private members of its inner classes.
         */
        private TextView tvProgress;

        public TextView tvBelowZhuSheng;
        public ImageView ivBelowZhuShengTop;
        public ImageView ivBelowZhuShengBottom;

        public TextView tvBelowPingJu;
        public ImageView ivBelowPingJuTop;
        public ImageView ivBelowPingJuBottom;

        public TextView tvBelowKeSheng;
        public ImageView ivBelowKeShengBottom;
        public ImageView ivBelowKeShengTop;

        /**
         * Private constructor; onCreateViewHolder in the enclosing adapter can still call it for
         * the same reason.
         */
        private RangfenCommonAdapterHolderHolder(View view) {
            super(view);
            initHolder(view);
        }

        private void initHolder(View view) {
            ivBiaoshi = (ImageView) view.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
            tvTime = (TextView) view.findViewById(R.id.tvTime);

            tvZhuSheng = (TextView) view.findViewById(R.id.tvZhuSheng);
            ivZhuShengTop = (ImageView) view.findViewById(R.id.ivZhuShengTop);
            ivZhuShengBottom = (ImageView) view.findViewById(R.id.ivZhuShengBottom);

            tvPingJu = (TextView) view.findViewById(R.id.tvPingJu);
            ivPingJuTop = (ImageView) view.findViewById(R.id.ivPingJuTop);
            ivPingJuBottom = (ImageView) view.findViewById(R.id.ivPingJuBottom);

            tvKeSheng = (TextView) view.findViewById(R.id.tvKeSheng);
            ivKeShengTop = (ImageView) view.findViewById(R.id.ivKeShengTop);
            ivKeShengBottom = (ImageView) view.findViewById(R.id.ivKeShengBottom);

            progressBar = (MagicProgressBar) view.findViewById(R.id.progressBar);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);

            tvBelowZhuSheng = (TextView) view.findViewById(R.id.tvBelowZhuSheng);
            ivBelowZhuShengTop = (ImageView) view.findViewById(R.id.ivBelowZhuShengTop);
            ivBelowZhuShengBottom = (ImageView) view.findViewById(R.id.ivBelowZhuShengBottom);

            tvBelowPingJu = (TextView) view.findViewById(R.id.tvBelowPingJu);
            ivBelowPingJuTop = (ImageView) view.findViewById(R.id.ivBelowPingJuTop);
            ivBelowPingJuBottom = (ImageView) view.findViewById(R.id.ivBelowPingJuBottom);

            tvBelowKeSheng = (TextView) view.findViewById(R.id.tvBelowKeSheng);
            ivBelowKeShengBottom = (ImageView) view.findViewById(R.id.ivBelowKeShengBottom);
            ivBelowKeShengTop = (ImageView) view.findViewById(R.id.ivBelowKeShengTop);
        }
    }

    /**
     * Holds the rangfen_common_item_gailv row. It is like the full holder but has no handicap
     * arrows and no handicap lower value, and it adds tempImageView.
     */
    public class RangfenGailvAdapterHolderHolder extends RecyclerView.ViewHolder {
        public ImageView ivBiaoshi;
        public TextView tvCompanyName;
        public TextView tvTime;
        /**
         * Set by the bind: hidden by default, and shown only for a closed value of 2.
         */
        public ImageView tempImageView;

        public TextView tvZhuSheng;
        public ImageView ivZhuShengTop;
        public ImageView ivZhuShengBottom;

        public TextView tvPingJu;
        public ImageView ivPingJuTop;
        public ImageView ivPingJuBottom;

        public TextView tvKeSheng;
        public MagicProgressBar progressBar;
        private TextView tvProgress;

        public TextView tvBelowZhuSheng;
        public ImageView ivBelowZhuShengTop;
        public ImageView ivBelowZhuShengBottom;

        public TextView tvBelowPingJu;
        public ImageView ivBelowPingJuTop;
        public ImageView ivBelowPingJuBottom;

        private RangfenGailvAdapterHolderHolder(View view) {
            super(view);
            initHolder(view);
        }

        private void initHolder(View view) {
            ivBiaoshi = (ImageView) view.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tempImageView = (ImageView) view.findViewById(R.id.tempImageView);

            tvZhuSheng = (TextView) view.findViewById(R.id.tvZhuSheng);
            ivZhuShengTop = (ImageView) view.findViewById(R.id.ivZhuShengTop);
            ivZhuShengBottom = (ImageView) view.findViewById(R.id.ivZhuShengBottom);

            tvPingJu = (TextView) view.findViewById(R.id.tvPingJu);
            ivPingJuTop = (ImageView) view.findViewById(R.id.ivPingJuTop);
            ivPingJuBottom = (ImageView) view.findViewById(R.id.ivPingJuBottom);

            tvKeSheng = (TextView) view.findViewById(R.id.tvKeSheng);

            progressBar = (MagicProgressBar) view.findViewById(R.id.progressBar);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);

            tvBelowZhuSheng = (TextView) view.findViewById(R.id.tvBelowZhuSheng);
            ivBelowZhuShengTop = (ImageView) view.findViewById(R.id.ivBelowZhuShengTop);
            ivBelowZhuShengBottom = (ImageView) view.findViewById(R.id.ivBelowZhuShengBottom);

            tvBelowPingJu = (TextView) view.findViewById(R.id.tvBelowPingJu);
            ivBelowPingJuTop = (ImageView) view.findViewById(R.id.ivBelowPingJuTop);
            ivBelowPingJuBottom = (ImageView) view.findViewById(R.id.ivBelowPingJuBottom);
        }
    }

    /**
     * Opens FenShuActivity for the tapped company. The team data starts as a new empty bean and is
     * replaced by the activity's base data only when the adapter's context is a
     * BkDataCenterActivity. The index extra is always 0.
     */
    protected void gotoDetails(String companyId, String companyName) {
        BkBasicInfoResponseBean model = new BkBasicInfoResponseBean();
        if (context instanceof BkDataCenterActivity) {
            // Whatever this returns replaces the default bean as is.
            model = ((BkDataCenterActivity) context).getMBaseData();
        }
        Intent intent = new Intent(context, FenShuActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("teamdata", model);
        intent.putExtra("companyName", companyName);
        intent.putExtra("unionMatchId", unionMatchId);
        intent.putExtra("index", 0);
        // Started from the adapter's stored context, the same one used for inflation.
        context.startActivity(intent);
    }
}
