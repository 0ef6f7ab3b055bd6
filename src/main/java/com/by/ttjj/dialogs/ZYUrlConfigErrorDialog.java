/*
 * Shows a dialog with an optional title, a content text and a single button, built from Bundle
 * arguments. newInstance stores the texts, onCreate reads them, and onCreateView passes the view
 * creation through the analytics fragment aspect. The body inflates the layout, finds the views
 * and calls initData. The back key never closes the dialog; it is passed to the listener instead.
 * Only the button dismisses the dialog, and it calls dismiss before notifying the listener.
 */
package com.by.ttjj.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.by.ttjj.R;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZYUrlConfigErrorDialog extends android.support.v4.app.DialogFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    public static final String KEY_LEFT = "left_button";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";

    // Join point descriptions for the analytics aspects (onCreateView / left button click)
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * May stay null. Both the back-key handler and the button click check it before calling it.
     */
    private OnConfirmCancelClickListener mClickListener = null;


    private TextView mTvContent;
    private TextView mTvLeft;

    private TextView mTvTitle;

    private String mLeft;
    private String mContent;
    private String mTitle;

    static {
        // Runs once at class load, so both join point parts exist before onCreateView or a click
        // first uses them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ZYUrlConfigErrorDialog.java", ZYUrlConfigErrorDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.dialogs.ZYUrlConfigErrorDialog",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 105);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.by.ttjj.dialogs.ZYUrlConfigErrorDialog$2",
                        "android.view.View", "v", "", "void"), 123);
    }


    public interface OnConfirmCancelClickListener {
        void onLeftClick(View btn);

        void onKeyBack();
    }

    /**
     * Keeping the texts in arguments rather than fields lets them survive the fragment being
     * recreated. The listener is not kept this way and has to be set again.
     */
    public static ZYUrlConfigErrorDialog newInstance(String leftBtnText, String title, String content) {
        ZYUrlConfigErrorDialog fragment = new ZYUrlConfigErrorDialog();
        Bundle args = new Bundle();
        args.putString(KEY_LEFT, leftBtnText);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog constructed directly, without newInstance, has no arguments, so the three texts
        // stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mLeft = arguments.getString(KEY_LEFT);
            mTitle = arguments.getString(KEY_TITLE);
            mContent = arguments.getString(KEY_CONTENT);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog. In that case the window
        // sizing is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 85% of the screen; for example, 1080 px wide gives 918 px. The height
            // wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * (.85)), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, which is why this happens here
        // and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Together with the back-key handler, this leaves the button as the only way the user can
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed on both press and release, so the default cancel never
                // runs. The listener's onKeyBack fires once, on release; other keys pass through
                // unhandled.
                boolean enable = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mClickListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        mClickListener.onKeyBack();
                    }
                    enable = true;
                }
                return enable;
            }
        });
        return dialog;
    }

    static final View onCreateView_aroundBody0(ZYUrlConfigErrorDialog fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        // initData has to run after the three findViewById calls, because it uses those views
        // immediately.
        View inflate = inflater.inflate(R.layout.dialog_title_content_one_btn, container, false);
        fragment.mTvContent = inflate.findViewById(com.by.zyzq.R.id.tv_content);
        fragment.mTvLeft = inflate.findViewById(com.by.zyzq.R.id.tv_left);
        fragment.mTvTitle = inflate.findViewById(com.by.zyzq.R.id.tv_title);

        fragment.initData();
        return inflate;
    }

    // Runs the view creation through the analytics fragment aspect
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The join point and the closure carry this call's arguments into FragmentAspectj. The
            // view returned is whatever the aspect method returns, and the closure is what runs
            // onCreateView_aroundBody0.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new ZYUrlConfigErrorDialog$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, including checked ones, leaves this method unchanged and undeclared
            // through rethrow$.
            throw rethrow$(throwable);
        }
    }

    private void initData() {
        mTvLeft.setText(mLeft);
        // TextUtils.isEmpty treats both null and "" as empty. Either one hides the title row
        // instead of showing blank text.
        if (TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
        }

        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join point is created before the try, so the finally block reports every
                // click to the analytics aspect even if dismiss or the listener throws.
                JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
                try {
                    // The dismiss request is made before onLeftClick, so the listener runs after
                    // the dialog has been asked to close.
                    dismiss();
                    if (mClickListener != null) {
                        mClickListener.onLeftClick(v);
                    }
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            }
        });
        mTvContent.setText(mContent);

    }

    @Override
    public void show(FragmentManager fragmentManager, String fragmentTag) {
        // Using commitAllowingStateLoss means showing the dialog after the host has saved its
        // state does not throw, as commit would. The cost is that the transaction can be lost if
        // that state is later restored.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, fragmentTag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Can be set before or after show. Only the latest listener is kept.
     */
    public void setClickListener(OnConfirmCancelClickListener listener) {
        mClickListener = listener;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable is thrown without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
