package com.zy.zybkdatacenter.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pay-rate bar of the basketball odds rows: the football data centre's MagicProgressBar,
 * filled from the left by a fraction of its width.
 */
public class MagicProgressBar extends com.zy.fbcenter.views.MagicProgressBar {

    /**
     * Adds nothing of its own; both constructors pass straight to the football bar.
     */
    public MagicProgressBar(Context context) {
        super(context);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
