/*
 * Builds a dialog entirely in code. A FrameLayout container in a transparent window holds either
 * the default root (hidden title, content frame, hidden button row) or a layout inflated by
 * setLayout, and mLayout points at whichever root is current. Fluent setters fill the default
 * parts and reveal them as they are used. show() applies an optional window size and then plays
 * the chosen entrance animation on mLayout.
 */
package com.galrerel.android.sdk.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用对话框：标题、内容 View、确定/取消按钮，或整体替换为自定义布局
 */
public class SimpleDialog extends Dialog {

    /**
     * 显示动画类型
     */
    public enum AnimType {
        /**
         * 缩放淡入
         */
        DEFAULT,
        /**
         * 左右抖动(警告)
         */
        WARNING
    }

    /**
     * Default button labels used when no string resource is given.
     */
    private static final String TEXT_ENTER = "确定";
    private static final String TEXT_CANCEL = "取消";

    /**
     * The dialog's fixed content view; each root layout is swapped in and out of it.
     */
    private final FrameLayout mContainer;
    /**
     * The current root inside mContainer, returned by getLayout and animated by show.
     */
    private View mLayout;
    private TextView mTitle;
    private FrameLayout mContent;
    private LinearLayout mOperate;
    private Button mPositive;
    private Button mNegative;

    /**
     * The window size is applied in show only when mHasLayoutParams is set, so the zero defaults
     * never reach the window.
     */
    private int mWidth;
    private int mHeight;
    private boolean mHasLayoutParams;
    /**
     * Null means no animation on show.
     */
    private AnimType mAnimType;

    public SimpleDialog(Context context) {
        super(context);
        // This must run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContainer = new FrameLayout(context);
        setContentView(mContainer);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the white root show, without the default
            // dialog frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initDefaultLayout(context);
    }

    // 默认布局：标题 + 内容 + 按钮
    private void initDefaultLayout(Context context) {
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A 280dp minimum width keeps short content from producing a narrow dialog.
        root.setMinimumWidth(dp(280));

        mTitle = new TextView(context);
        mTitle.setTextColor(0xFF333333);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(padding, padding, padding, padding);
        // The title stays hidden until setTitleName is called.
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mContent = new FrameLayout(context);
        root.addView(mContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mOperate = new LinearLayout(context);
        mOperate.setOrientation(LinearLayout.HORIZONTAL);
        // The row and both buttons start hidden. setButton reveals the row and the button it sets;
        // a single visible button takes the full row width because a GONE child takes no weight.
        mOperate.setVisibility(View.GONE);
        // The negative button is added first, so it sits left of the positive one.
        mNegative = createButton(context, 0xFF666666);
        mPositive = createButton(context, 0xFF2E7D32);
        mOperate.addView(mNegative, new LinearLayout.LayoutParams(0, dp(48), 1));
        mOperate.addView(mPositive, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(mOperate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setRootLayout(root);
    }

    private Button createButton(Context context, int textColor) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(textColor);
        button.setVisibility(View.GONE);
        return button;
    }

    /**
     * removeAllViews keeps the container holding exactly one root.
     */
    private void setRootLayout(View layout) {
        mContainer.removeAllViews();
        mLayout = layout;
        mContainer.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Converts dp to pixels with truncation: 10dp at density 2.625 gives 26.25, which becomes 26.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * 窗口宽高，如 {@link ViewGroup.LayoutParams#MATCH_PARENT}
     */
    public SimpleDialog setLayoutParams(int width, int height) {
        mWidth = width;
        mHeight = height;
        mHasLayoutParams = true;
        return this;
    }

    /**
     * 以自定义布局替换整个对话框内容
     */
    public SimpleDialog setLayout(@LayoutRes int layoutId) {
        // Inflating against mContainer with attachToRoot false gives the view FrameLayout params
        // from its XML; addView then attaches it once, with those params.
        View layout = LayoutInflater.from(getContext()).inflate(layoutId, mContainer, false);
        mContainer.removeAllViews();
        mLayout = layout;
        mContainer.addView(layout);
        return this;
    }

    /**
     * 对话框根布局
     */
    public View getLayout() {
        return mLayout;
    }

    public SimpleDialog setTitleName(@StringRes int titleId) {
        return setTitleName(getContext().getString(titleId));
    }

    public SimpleDialog setTitleName(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 内容 View
     */
    public SimpleDialog setView(View view) {
        // mTitle, mContent and the buttons keep pointing at the default views, so these setters
        // change nothing visible once setLayout has swapped the root.
        mContent.removeAllViews();
        mContent.addView(view);
        return this;
    }

    public SimpleDialog setView(@LayoutRes int layoutId) {
        mContent.removeAllViews();
        // The layout is inflated straight into mContent after any earlier content view is removed.
        LayoutInflater.from(getContext()).inflate(layoutId, mContent, true);
        return this;
    }

    /**
     * 确定按钮，点击后关闭对话框
     */
    public SimpleDialog setPositiveButton() {
        return setPositiveButton(null);
    }

    public SimpleDialog setPositiveButton(View.OnClickListener listener) {
        return setButton(mPositive, TEXT_ENTER, listener, false);
    }

    public SimpleDialog setPositiveButton(@StringRes int textId, View.OnClickListener listener) {
        return setButton(mPositive, getContext().getString(textId), listener, false);
    }

    /**
     * @param keepShowing 为 true 时点击后不关闭，由 listener 决定何时关闭
     */
    public SimpleDialog setPositiveButton(@StringRes int textId, View.OnClickListener listener, boolean keepShowing) {
        return setButton(mPositive, getContext().getString(textId), listener, keepShowing);
    }

    /**
     * 取消按钮，点击后关闭对话框
     */
    public SimpleDialog setNegativeButton() {
        return setNegativeButton(null);
    }

    public SimpleDialog setNegativeButton(View.OnClickListener listener) {
        return setButton(mNegative, TEXT_CANCEL, listener, false);
    }

    public SimpleDialog setNegativeButton(@StringRes int textId, View.OnClickListener listener) {
        return setButton(mNegative, getContext().getString(textId), listener, false);
    }

    /**
     * Shared by every button setter; calling it again for the same button replaces the button's
     * text and click handler.
     */
    private SimpleDialog setButton(Button button, String text, final View.OnClickListener listener, final boolean keepShowing) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        mOperate.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the caller's listener, so unless keepShowing is true the
                // listener runs on an already dismissed dialog.
                if (!keepShowing) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 点击对话框外部可关闭
     */
    public SimpleDialog setCanceledOnTouchOutside() {
        // Only the true setting is offered here; the inherited boolean method is still available
        // for false.
        setCanceledOnTouchOutside(true);
        return this;
    }

    /**
     * 显示时播放默认动画
     */
    public SimpleDialog setAnimatorSet() {
        return setAnimatorSet(AnimType.DEFAULT);
    }

    public SimpleDialog setAnimatorSet(AnimType animType) {
        mAnimType = animType;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // The size is set on the window after super.show; without setLayoutParams the window keeps
        // its default size.
        if (mHasLayoutParams && window != null) {
            window.setLayout(mWidth, mHeight);
        }
        if (mAnimType != null) {
            startAnimator(mAnimType);
        }
    }

    private void startAnimator(AnimType animType) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (animType == AnimType.WARNING) {
            float d = dp(10);
            // WARNING shakes mLayout sideways with d = 10dp, passing through 0, +d, -d, +d, -d,
            // +d/2, -d/2 and back to 0 over 500 ms.
            animatorSet.play(ObjectAnimator.ofFloat(mLayout, "translationX", 0, d, -d, d, -d, d / 2, -d / 2, 0));
            animatorSet.setDuration(500);
        } else {
            // DEFAULT, and any type other than WARNING, scales from 80% to full size while fading
            // in over 200 ms.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mLayout, "scaleX", 0.8f, 1f),
                    ObjectAnimator.ofFloat(mLayout, "scaleY", 0.8f, 1f),
                    ObjectAnimator.ofFloat(mLayout, "alpha", 0f, 1f));
            animatorSet.setDuration(200);
        }
        animatorSet.start();
    }
}
