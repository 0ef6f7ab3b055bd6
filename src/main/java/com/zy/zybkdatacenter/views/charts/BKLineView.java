/*
 * Draws one vertical bar per value of the first data series, with a text label above each bar and
 * an away/home pair below it, and animates the bars when values change. setBottomTextList fixes
 * the x centres from the label count, and setDataList stores the values, the row scale allCount
 * and one ZYCpeTrendCopyDataBean per bar. Both setDataList and onMeasure rebuild the y scale and
 * the Dot targets through refreshAfterDataChanged. A posted Runnable steps each Dot toward its
 * target every 25 ms, and onDraw paints a gradient rectangle from each Dot's current y down to the
 * view bottom, with small triangles drawn next to the texts according to each bean's trend codes.
 */
package com.zy.zybkdatacenter.views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvavex.httpclient.model.cpe.ZYCpeTrendCopyDataBean;
import com.belromex.commons.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BKLineView extends View {

    /**
     * When true, setDataList scans the values for the largest one to size dataOfAGird;
     * autoSetGridWidth gates the width check in setBottomTextList.
     */
    private  boolean autoSetDataOfGird = true;
    private  boolean autoSetGridWidth = true;

    private  int dataOfAGird = 10;  // 总数的1/10为一格
    private  int bottomTextHeight = 0;  // BottomText height
    private int bottomTextDescent;

    private  ArrayList<String> bottomTextList = new ArrayList<String>();
    /**
     * Holds max(labelCount, 2) entries built by refreshXCoordinateList; entry i is the x centre
     * for the value at index i of every series.
     */
    private  ArrayList<Integer> xCoordinateList = new ArrayList<Integer>();  // x 轴坐标
    /**
     * Holds allCount + 1 entries (2 when allCount is 0) running from the top offset down the
     * drawable height, so index allCount minus a value gives that value's y.
     */
    private  ArrayList<Integer> yCoordinateList = new ArrayList<Integer>();
    /**
     * Kept across setDataList calls so existing dots animate from where they are to new targets;
     * drawRect reads only the first series, while findPointAt searches all of them.
     */
    private ArrayList<ArrayList<Dot>> drawDotLists = new ArrayList<ArrayList<Dot>>();  // 需要显示的点

    private Paint bottomTextPaint = new Paint();
    private Paint popupTextPaint = new Paint();

    public boolean showPopup = true;

    private Paint triggerPaint = new Paint();

	/**
	 * Field initializers run after the super constructor returns, so getContext() is already set
	 * here. sideLineLength is four tenths of the grid width (360 px gives 144 px), and as the
	 * first x centre it also fixes half a bar's width in drawRect.
	 */
	private int topLineLength = DensityUtils.dip2px(getContext(), 0);
    private  int sideLineLength = DensityUtils.dip2px(getContext(),120) / 10 * 4;  // 两侧线长
    private  int backgroundGridWidth = DensityUtils.dip2px(getContext(),120);  // 横坐标宽度
    private  final int bottomTextTopMargin = DensityUtils.sp2px(getContext(), 0);
    private  final int bottomLineLength = DensityUtils.sp2px(getContext(), 0);  // 底部横线长

    private  final int MIN_HORIZONTAL_GRID_NUM = 1;  // 横着最少一栏
    /**
     * Stays 0 until the first onMeasure, so a y list built before that puts every row at
     * topLineLength.
     */
    private int mViewHeight;
    private Dot pointToSelect;
    /**
     * Parallel to the first series: drawRect reads entry i-1 for bar i, so it needs at least as
     * many beans as that series has values.
     */
    private List<ZYCpeTrendCopyDataBean> data ;
    /**
     * Reused for every bar; drawRect sets it before calling drawPopup, and drawTopBottom reads its
     * left and top for the home-side triangle, so it must still hold the current bar then.
     */
    private Rect rect;
    /**
     * Two gradient stops, the first at offset 0 (bar top-left) and the second at offset 1
     * (bottom-right).
     */
    private int[] colors=new int[2];  
	private float[] positions= new float[2];
	/**
	 * Kept so onMeasure can rebuild the y scale and dot targets with the measured height after
	 * setDataList has run.
	 */
	private ArrayList<ArrayList<Integer>> dataLists;
	private int allCount;
	
    public BKLineView(Context context) {
        this (context, null);
    }
    public BKLineView(Context context, AttributeSet attrs){
        super(context, attrs);

        popupTextPaint.setAntiAlias(true);
        popupTextPaint.setColor(Color.parseColor("#e82c2c"));
        popupTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 14));
        popupTextPaint.setStrokeWidth(6);
        popupTextPaint.setTextAlign(Paint.Align.CENTER);

        // drawPopup resets this paint's size on every bar, so the size set here lasts only until
        // the first draw.
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 14));
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        bottomTextPaint.setStrokeWidth(6);
        bottomTextPaint.setColor(Color.WHITE);
        
        triggerPaint.setAntiAlias(true);
        triggerPaint.setColor(Color.WHITE);
        triggerPaint.setStrokeWidth(6);
        triggerPaint.setStyle(Paint.Style.FILL);
        rect=new Rect();
        colors[0]=Color.parseColor("#cde82c2c");
        positions[0]=0;
        colors[1]= Color.parseColor("#66eaf6ff");
        positions[1]=1f;
    }

    /**
     * Must be called before setDataList, which rejects any series longer than this list and takes
     * dot x positions from the xCoordinateList rebuilt here. It keeps the caller's list rather
     * than a copy and resets bottomTextDescent, which the y scale subtracts.
     */
    public void setBottomTextList(ArrayList<String> bottomTextList){
        this.bottomTextList = bottomTextList;
        int biggestTextWidth = 0;
        String biggestText = "";
        bottomTextDescent = 0;

        if (autoSetGridWidth) {
            if (backgroundGridWidth < biggestTextWidth) {
                backgroundGridWidth = (int) bottomTextPaint.measureText(biggestText, 0, 1) + biggestTextWidth;
            }
            if (sideLineLength < 0) sideLineLength = 0;
        }

        // Five labels give 4 grid steps and 5 x centres; zero or one label still gives 2 centres.
        refreshXCoordinateList(getHorizontalGridNum());
    }

    /**
     * Each series must have no more values than there are labels, or a RuntimeException is thrown
     * after allCount, dataLists and data are already stored. Every value must lie in 0..allCount
     * (0..1 when allCount is 0), since it indexes yCoordinateList.
     */
    public void setDataList(ArrayList<ArrayList<Integer>> dataLists ,int allCount,List<ZYCpeTrendCopyDataBean> data){
    	this.allCount=allCount;
    	this.dataLists=dataLists;
    	this.data=data;
        for (ArrayList<Integer> dataList : dataLists){
            if(dataList.size() > bottomTextList.size())
                throw new RuntimeException("dacer.LineView error: dataList.size() > bottomTextList.size() !!!");
        }

        int biggestData = 0;
        // biggestData is not reset between series, so it becomes the running maximum over all
        // series seen so far.
        for (ArrayList<Integer> dataList: dataLists){
            if (autoSetDataOfGird){
                for (Integer a : dataList){
                    if (biggestData < a) biggestData = a;
                }
            }
            // dataOfAGird becomes the smallest power of ten not below biggestData / 10 in integer
            // division: for 250, 25 > 1 gives 10, 25 > 10 gives 100, and the loop stops at 100;
            // for 99 it stops at 10.
            dataOfAGird = 1;
            while (biggestData / 10 > dataOfAGird) {
                dataOfAGird = dataOfAGird * 10;
            }
        }
        // Rebuilds y coordinates and dot targets, which also restarts the animation.
        refreshAfterDataChanged();

        showPopup= true;
        setMinimumWidth(0);

        postInvalidate();
    }

    private void refreshAfterDataChanged() {
        int verticalGridNum = getVerticalGridlNum();
        this.refreshYCoordinateList(verticalGridNum);
        this.refreshDrawDotList(verticalGridNum);
    }

    /**
     * A count of 0 is raised to 1 so refreshYCoordinateList never divides by zero.
     */
    private int getVerticalGridlNum() {
        int verticalGridNum = allCount;
        if (verticalGridNum == 0) verticalGridNum = 1;
        return verticalGridNum;
    }

    private int getHorizontalGridNum() {
        int horizontalGridNum = bottomTextList.size() - 1;
        if (horizontalGridNum < MIN_HORIZONTAL_GRID_NUM) horizontalGridNum = MIN_HORIZONTAL_GRID_NUM;
        return horizontalGridNum;
    }

    private void refreshXCoordinateList(int horizontalGridNum) {
        xCoordinateList.clear();
        for (int i=0;i<horizontalGridNum+1;i++){
            xCoordinateList.add(sideLineLength + backgroundGridWidth * i);
        }
    }

    /**
     * Row i sits i/verticalGridNum of the way down the drawable height. For height 1000, zero
     * offsets and allCount 10, row i is at 100 * i, so value 7 maps to index 3, y 300, and its bar
     * covers the lower 70 percent.
     */
    private void refreshYCoordinateList(int verticalGridNum){
        yCoordinateList.clear();
        for (int i=0;i<verticalGridNum+1;i++){
            yCoordinateList.add(topLineLength +
                    (mViewHeight - topLineLength - bottomTextHeight - bottomTextTopMargin - bottomLineLength - bottomTextDescent) * i / verticalGridNum);
        }
    }

    /**
     * Aligns drawDotLists with dataLists series by series: existing dots are retargeted in place,
     * missing ones appended and surplus ones dropped from the end, so a repeated call moves bars
     * instead of recreating them.
     */
    private void refreshDrawDotList(int verticalGridNum) {
        if(dataLists !=null && !dataLists.isEmpty()){
            // Missing series lists are created; existing ones are reused by index.
            if (drawDotLists.size() < dataLists.size()) {  // 补足缺少的系列
                for (int k=drawDotLists.size();k<dataLists.size();k++) {
                    drawDotLists.add(new ArrayList<Dot>());
                }
            }
            for (int k=0;k<dataLists.size();k++) {
                final int drawDotSize = (drawDotLists.get(k).isEmpty()) ? 0 : drawDotLists.get(k).size();  // 之前有数据
                int i = 0;
                for (; i < dataLists.get(k).size(); i++) {  // 遍历赋值
                    int x = xCoordinateList.get(i);
                    // Index verticalGridNum minus the value puts larger values nearer the top;
                    // values outside 0..verticalGridNum fall outside the list.
                    int y = yCoordinateList.get(verticalGridNum - dataLists.get(k).get(i));
                    if (i > drawDotSize - 1) {
                        // A new dot starts at y 0 with x already at its target, so a new bar
                        // begins at full height and shrinks to its value.
                        drawDotLists.get(k).add(new Dot(x, 0, x, y, dataLists.get(k).get(i),k));
                    } else {
                        drawDotLists.get(k).set(i, (drawDotLists.get(k).get(i).setTargetData(x, y, dataLists.get(k).get(i),k)));
                    }
                }
                // temp counts dots beyond the new series length; each pass removes the last one.
                final int temp = drawDotLists.get(k).size() - dataLists.get(k).size();
                for (i = 0;i < temp;i++) {
                    drawDotLists.get(k).remove(drawDotLists.get(k).size() - 1);  // 移除多余的点
                }
            }
        }
        // Removing a pending run first keeps repeated refreshes from stacking extra animation
        // chains.
        removeCallbacks(animator);
        post(animator);

    }

    /**
     * Each run steps every dot and invalidates, reposting itself 25 ms later while any dot is
     * short of its target; once all are at rest it redraws one last time without reposting.
     */
    private Runnable animator = new Runnable() {
        @Override
        public void run() {
            boolean needNewFrame = false;
            for( ArrayList<Dot> data: drawDotLists){
                for(Dot dot : data){
                    dot.update();
                    if(!dot.isAtRest()){
                        needNewFrame = true;
                    }
                }
            }
            if(needNewFrame){
                postDelayed(this,25);
            }
            invalidate();
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        drawRect(canvas);
    }


    /**
     * Bars share one width, twice the first dot's x, and the gap is the distance between the first
     * two centres minus that width, so each bar is centred on its dot. With centres 144 and 504,
     * width is 288 and gap 72: bar 1 spans 0..288 and bar 2 spans 360..648.
     */
    private void drawRect(Canvas canvas) {
        if(drawDotLists.size() == 0 || drawDotLists.get(0).isEmpty())return;
        Paint fgPaint =new Paint();
        fgPaint.setAntiAlias(true);
        int BAR_WIDTH = drawDotLists.get(0).get(0).x*2;
        int BAR_SIDE_MARGIN=0;
        // With a single dot the gap stays 0, as there is no second centre to measure from.
        if(drawDotLists.get(0).size()>1){
        	BAR_SIDE_MARGIN=(drawDotLists.get(0).get(1).x-drawDotLists.get(0).get(0).x)-BAR_WIDTH;
        }
        for(int i=1;i<=drawDotLists.get(0).size();i++){
        	// The top is the dot's current animated y; the bottom is the full view height, not the
        	// bottom of the y scale.
        	rect.set((i-1)*BAR_WIDTH+(i-1)*BAR_SIDE_MARGIN, drawDotLists.get(0).get(i-1).y, BAR_WIDTH*i+(i-1)*BAR_SIDE_MARGIN,(int) getHeight() );
        	// 实例化一个线性渐变实例LinearGradient
        	LinearGradient lg = new LinearGradient(rect.left,rect.top, rect.right ,rect.bottom,colors,positions, Shader.TileMode.MIRROR );
        	// 设置画笔为该渐变画笔
        	fgPaint .setShader(lg);
        	// 绘制一个用渐变色填充的矩形
        	canvas.drawRect(rect, fgPaint);
        	ZYCpeTrendCopyDataBean showBean=data.get(i-1);
        	drawPopup(canvas,showBean, drawDotLists.get(0).get(i-1),rect);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int mViewWidth = measureWidth(widthMeasureSpec);
        // mViewHeight must be set before refreshAfterDataChanged so the y scale uses the measured
        // height.
        mViewHeight = measureHeight(heightMeasureSpec);

        refreshAfterDataChanged();

        setMeasuredDimension(mViewWidth,mViewHeight);
    }

    private int measureWidth(int measureSpec) {
    	int horizontalGridNum = getHorizontalGridNum();
        // Four steps of 360 with side margins of 144 give a preferred width of 1728.
        int preferred = backgroundGridWidth * horizontalGridNum + sideLineLength*2;
        return getMeasurement(measureSpec, preferred);
    }

    private int measureHeight(int measureSpec) {
        // With no preferred height the result is 0 under UNSPECIFIED or AT_MOST; only an EXACTLY
        // spec gives the view a height.
        int preferred = 0;
        return  getMeasurement(measureSpec, preferred);
    }

    private int getMeasurement(int measureSpec, int preferred) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int measurement = 0;
        switch(MeasureSpec.getMode(measureSpec))
        {
            case MeasureSpec.EXACTLY:
                measurement = specSize;
                break;
            case MeasureSpec.AT_MOST:
                measurement = Math.min(preferred, specSize);
                break;
            default:
                measurement = preferred;
                break;
        }
        return measurement;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps this view the touch target, so the ACTION_UP that
        // clears the selection arrives after the ACTION_DOWN that set it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.pointToSelect = findPointAt((int) event.getX(), (int) event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pointToSelect != null) {
                pointToSelect = null;
                postInvalidate();
            }
        }
        return true;
    }

    /**
     * Returns the first dot, series by series, whose square of side backgroundGridWidth centred on
     * it contains the point; with a 360 px grid a touch within 180 px of a dot on both axes hits
     * it.
     */
    private Dot findPointAt(int x, int y) {
        if (drawDotLists.isEmpty()) {
            return null;
        }
        int width = backgroundGridWidth / 2;
        Region r = new Region();
        for (ArrayList<Dot> data : drawDotLists){
           
            for (Dot dot : data) {
                int pointX = dot.x;
                int pointY = dot.y;
                r.set(pointX - width, pointY - width, pointX + width, pointY + width);

                if (r.contains(x, y)) {
                    return dot;
                }
            }
        }
        return null;
    }

	/**
	 * Draws the handicap 5 dp above the dot, the away/home pair with its baseline 15 dp below it,
	 * then up to two triangles. The handicap and both trends must be non-null, as they are
	 * measured or trimmed directly; only away and home fall back to "0".
	 */
	private void drawPopup(Canvas canvas, ZYCpeTrendCopyDataBean bean,
                           Dot dot, Rect popupTrigger) {
       
        String handiCap=bean.getHandicap();
        int x=dot.x;
        int y=dot.y - DensityUtils.dip2px(getContext(), 5);
        Rect popupTextRect=new Rect();
        popupTextPaint.getTextBounds(handiCap, 0, handiCap.length(), popupTextRect);
        canvas.drawText(handiCap, x, y, popupTextPaint);
        String awayTrend=bean.getAwayTrend();
        String homeTrend=bean.getHomeTrend();
        String away = bean.getAway();
        String home = bean.getHome();

        if (StringUtils.isEmpty(away)) {
			away = "0";
		}
		if (StringUtils.isEmpty(home)) {
			home = "0";
		}
		// The shorter number is padded to the longer one's length so both line up; away "1.25" and
		// home "2" make home "2.00".
		if (away.length() > home.length()) {
			home = formatData(home, away.length() - home.length());
		} else if (away.length() < home.length()) {
			away = formatData(away, home.length() - away.length());
		}
		
        // A "2" on either side gives " / "; otherwise a home value over four characters gives "
        // /", else "  / ".
        String contentString = away+"  / "+home;
        if (awayTrend.trim().equals("2") || homeTrend.trim().equals("2")) {
			contentString = away+" / "+home;
		}else if (home.length()>4) {
            contentString = away+"  /"+home;
        }
        Rect popupRect=new Rect();

        y = dot.y+ DensityUtils.dip2px(getContext(), 15);
        boolean isSmallSize = false;
        // Text is 12 sp when a value is over four characters, unless both trends are "2";
        // isSmallSize lets drawTopBottom shift the triangles. Padding has made both lengths equal,
        // so the two length checks agree.
        if (awayTrend.trim().equals("2") && homeTrend.trim().equals("2")) {
        	bottomTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 14));
		}else if(home.length()>4||away.length()>4){
            isSmallSize = true;
            bottomTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        }else {
        	bottomTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 14));
		}
        // popupRect receives bounds relative to the baseline origin, so only its width matters
        // later, as the offset past the text.
        bottomTextPaint.getTextBounds(contentString, 0, contentString.length(), popupRect);
        canvas.drawText(contentString, x, y, bottomTextPaint);
        drawTopBottom(awayTrend, popupTrigger, dot, canvas,true , home.length(),isSmallSize);
        drawTopBottom(homeTrend, popupRect, dot, canvas, false,home.length(),isSmallSize);
    }
    
    /**
     * 使带小数点的文本对齐
     * @param homeTrend	文本
     * @param minus	相差长度
     * @return 补齐后的文本
     */
    protected String formatData(String homeTrend, int minus) {
    	// A value with a point gets trailing zeros; one without gets a point first, so "3" padded
    	// by 3 becomes "3.00" and padded by 1 becomes "3.".
    	if (homeTrend.contains(".")) {
			for (int i = 0; i < minus; i++) {
				homeTrend+="0";
			}
		}else {
			for (int i = 0; i < minus; i++) {
				if (i==0) {
					homeTrend+=".";
				}else {					
					homeTrend+="0";
				}
			}
		}
		return homeTrend;
	}


	/**
	 * Trend "2" draws nothing. "3" draws a triangle hanging from a horizontal top edge; any other
	 * value draws one standing on a horizontal bottom edge. isQianMian picks the away side, placed
	 * around the trigger box centre, or the home side, placed after the text width.
	 */
	protected void drawTopBottom(String isTopTrend, Rect popupTrigger,
                                 Dot dot, Canvas canvas,boolean isQianMian,int length,boolean isSmallSize) {
        //判断是否相等绘制斜杠
		if (!isTopTrend.trim().equals("2")) {
			Path path=new Path();
			if (isQianMian) {//p1位置绘制
				if (isTopTrend.trim().equals("3")) {
					// At density 3, a bar from 360 to 648 has centre 504, so left is 474 and the
					// triangle spans x 480..498.
					int left = popupTrigger.left-DensityUtils.dip2px(getContext(), 10)+(popupTrigger.right-popupTrigger.left)/2;
                    if (isSmallSize) {
                        left = left + DensityUtils.dip2px(getContext(), 2);
                    }
                    // The box top is the dot's y, so this triangle hangs 4 dp below the bar top;
                    // small text moves it 2 dp further right and down.
                    int top = popupTrigger.top + DensityUtils.dip2px(getContext(), 4);
                    if (isSmallSize) {
                        top = top + DensityUtils.dip2px(getContext(), 2);
                    }
					path.moveTo(left+DensityUtils.dip2px(getContext(), 2), top);
					path.lineTo(left+DensityUtils.dip2px(getContext(), 8), top);
					path.lineTo(left+DensityUtils.dip2px(getContext(), 8), top+DensityUtils.dip2px(getContext(), 6));
				}
				else {
					int left = popupTrigger.left-DensityUtils.dip2px(getContext(), 9)+(popupTrigger.right-popupTrigger.left)/2;
                    if (isSmallSize) {
                        left = left + DensityUtils.dip2px(getContext(), 2);
                    }
                    // dot.y + 15 dp is drawPopup's text baseline, so this triangle sits on the
                    // line of the away/home text.
                    int topY = dot.y + DensityUtils.dip2px(getContext(), 15);
					path.moveTo(left + DensityUtils.dip2px(getContext(), 1), topY);
					path.lineTo(left + DensityUtils.dip2px(getContext(), 7), topY);
					path.lineTo(left + DensityUtils.dip2px(getContext(), 7), topY - DensityUtils.dip2px(getContext(), 6));
				}
			}else {
				// Uses the field rect, still holding the current bar, plus the text width; the
				// extra gap is 14 dp, 22 dp for three characters, 8 dp for five or more, plus 4 dp
				// for small text.
				int left = rect.left + popupTrigger.right - popupTrigger.left + DensityUtils.dip2px(getContext(), 14);
				if(length==3){
					left = rect.left + popupTrigger.right - popupTrigger.left + DensityUtils.dip2px(getContext(), 22);
				}else if(length>=5){
					left = rect.left + popupTrigger.right - popupTrigger.left + DensityUtils.dip2px(getContext(), 8);
				}
                if (isSmallSize) {
                    left = left + DensityUtils.dip2px(getContext(), 4);
                }
                if (isTopTrend.trim().equals("3")) {
                    int topY = rect.top + DensityUtils.dip2px(getContext(), 8);
                    if (isSmallSize) {
                        topY = topY + DensityUtils.dip2px(getContext(), 1);
                    }
                    path.moveTo(left, topY - DensityUtils.dip2px(getContext(), 3));
                    path.lineTo(left + DensityUtils.dip2px(getContext(), 6), topY - DensityUtils.dip2px(getContext(), 3));
                    path.lineTo(left + DensityUtils.dip2px(getContext(), 6), topY + DensityUtils.dip2px(getContext(), 3));
                }
				else {
					int topY = dot.y + DensityUtils.dip2px(getContext(), 15);
					path.moveTo(left + DensityUtils.dip2px(getContext(), 2), topY);
					path.lineTo(left + DensityUtils.dip2px(getContext(), 8), topY);
					path.lineTo(left + DensityUtils.dip2px(getContext(), 8), topY - DensityUtils.dip2px(getContext(), 6));
				}
			}
            // Closing the three-point path makes a filled triangle.
            path.close();
			canvas.drawPath(path, triggerPaint );
		}
		
	}

    /**
     * x and y are the current position, targetX and targetY where it is heading, data the value
     * and linenumber the series index.
     */
    class Dot {
        int x, y, targetX, targetY, data,linenumber;
        /**
         * Step in pixels per frame on each axis: 18 dp, or 54 px at density 3.
         */
        int velocity = DensityUtils.dip2px(getContext(),18);

        Dot(int x, int y,int targetX,int targetY,Integer  data,int linenumber){
            this.x = x;
            this.y = y;
            this.linenumber=linenumber;
            setTargetData(targetX,targetY,data,linenumber);
        }

        /**
         * Returns the same Dot so refreshDrawDotList can retarget it in place inside list.set.
         */
        Dot setTargetData(int targetX,int targetY,Integer data,int linenumber){
            this.targetX = targetX;
            this.targetY = targetY;
            this.data = data;
            this.linenumber=linenumber;
            return this;
        }

        boolean isAtRest(){
            return x == targetX && y == targetY;
        }

        void update(){
            x = updateSelf(x,targetX,velocity);
            y = updateSelf(y,targetY,velocity);
        }

        /**
         * Steps toward the target and snaps onto it once within one step, so it never overshoots:
         * with step 54, going from 0 to 200 gives 54, 108, then 200.
         */
        private int updateSelf(int origin,int target,int velocity){
            if(origin < target){
                origin += velocity;
            }else if (origin>target){
                origin -= velocity;
            }
            return Math.abs(target - origin) < velocity? target : origin;
        }
    }
}
