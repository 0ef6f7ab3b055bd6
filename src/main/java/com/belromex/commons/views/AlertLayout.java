/*
 * A vertical LinearLayout that lists numbered text rows. Each entry of a CharSequence array
 * becomes one inflated protocol_item row: its first two characters go to the number view and the
 * rest to the content view. When the layout is built from XML, its text color, text size and array
 * come from the protocolLayout styleable attributes, and the array's rows are added during
 * construction.
 */
package com.belromex.commons.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belromex.commons.R;
import com.belromex.commons.utils.DensityUtils;

/**
 * 协议Layout
 */
public class AlertLayout extends LinearLayout {

    /**
     * Kept so that setContent can get a LayoutInflater for the rows.
     */
    private Context mContext;
    private int mColor;
    private int mNumColor;
    /**
     * Stored in pixels and applied with COMPLEX_UNIT_PX, so the 12sp default is converted to
     * pixels once, here.
     */
    private float mTextSize;
    private CharSequence[] mTextArray;

    /**
     * This constructor reads no attributes; it only keeps the context so that setContent can
     * inflate items on an instance built this way.
     */
    public AlertLayout(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Passes a defStyleAttr of 0, so only the XML attributes and the defaults below apply.
     */
    public AlertLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        setOrientation(VERTICAL);

        // Each value falls back to its default when the attribute is absent; the TypedArray is
        // recycled once all four values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.protocolLayout);
        mColor = typedArray.getColor(R.styleable.protocolLayout_text_color, Color.GRAY);
        mNumColor = typedArray.getColor(R.styleable.protocolLayout_num_text_color, Color.GRAY);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.protocolLayout_text_size, DensityUtils.sp2px(mContext, 12));
        // Null when the array attribute is not set, in which case setContent adds no rows.
        mTextArray = typedArray.getTextArray(R.styleable.protocolLayout_array);
        typedArray.recycle();

        // Must run after the reads above, because setContent styles each row with mColor and
        // mTextSize.
        setContent(mTextArray);
    }

    /**
     * 加载所有项
     *
     * @param textArray 每条文字
     */
    public void setContent(CharSequence[] textArray) {
        // A null array adds nothing; rows are appended after any existing children, so calling
        // this twice shows both sets.
        if (textArray != null) {
            for (int i = 0; i < textArray.length; i++) {
                // With a null parent the row's root layout_ attributes are dropped, and addView
                // then gives it LinearLayout's default params.
                ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.protocol_item, null);
                TextView tvNum = (TextView) itemView.findViewById(R.id.tv_num);
                TextView tvContent = (TextView) itemView.findViewById(R.id.tv_content);
                //设置颜色、字号
                tvNum.setTextColor(mColor);
                tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

                tvContent.setTextColor(mColor);
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

                //填充资源内容，前两个字符作为序号
                tvNum.setText(TextUtils.substring(textArray[i], 0, 2));
                // Example: "1.Keep it dry" shows "1." as the number and "Keep it dry" as the
                // content; each entry should have at least two characters.
                tvContent.setText(TextUtils.substring(textArray[i], 2, textArray[i].length()));
                //添加到布局中去
                addView(itemView);
            }
        }
    }
}
