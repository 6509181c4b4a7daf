/*
 * Builds a settings-style menu row by inflating a layout with an icon, title, subtitle and right
 * arrow into itself, then filling those views from styled attributes. Every constructor funnels
 * into init, which must find the child views before initData writes to them. After construction,
 * the public getters and setters read and change the same child views directly. The subtitle is
 * hidden whenever its text is empty, both from XML and through setSubtitle. A nested helper
 * converts the fixed dp padding into pixels using the display density.
 */
package com.galrerel.android.base.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrerel.android.component.ui.R;

/**
 * 公用基本菜单项目控件。<br/>
 * <ul>
 * <li>{@code attr.menuIcon            } 左边的图标</li>
 * <li>{@code attr.menuTitle           } 标题</li>
 * <li>{@code attr.menuSubtitle        } 右边的副标题</li>
 * <li>{@code attr.menuIsShowRightArrows} 是否显示右边的箭头，默认显示</li>
 * </ul>
 * <div>测试数据：</div>
 * <pre>
 * &lt;com.galrerel.android.base.ui.widget.GeneralMenuItem
 *     android:id="@+id/add_device_menu_item_mac"
 *     android:layout_width="match_parent"
 *     android:layout_height="56dp"
 *     app:menuTitle="MAC地址"
 *     app:menuSubtitle="" /&gt;
 * </pre>
 *
 */
public class GeneralMenuItem extends RippleLinearLayout {

    /**
     * 左边的图标
     */
    private ImageView mIcon;

    /**
     * 标题
     */
    private TextView  mTitle;

    /**
     * 右边的副标题
     */
    private TextView  mSubtitle;

    /**
     * 右边的箭头
     */
    private ImageView mRightArrows;

    public GeneralMenuItem(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public GeneralMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public GeneralMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GeneralMenuItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初始化控件。
     * @param attrs Styleable属性集合
     * @param defStyle 默认样式属性
     * @param defAttr 默认样式资源
     */
    private void init(AttributeSet attrs, int defStyle, int defAttr) {
        // Order matters: initData writes into mIcon, mTitle, mSubtitle and mRightArrows, which
        // stay null until initView has run.
        initView();
        initData(attrs, defStyle, defAttr);
    }

    /**
     * 初始化View。
     */
    private void initView() {
        // With a null root the inflated view gets no layout params of its own, so match-parent
        // params are supplied when adding it.
        View layout = View.inflate(getContext(), R.layout.lib_ui_item_general_menu, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(layout, params);

        // 15dp of horizontal padding; at density 2.0 this is (int)(15 * 2.0 + 0.5) = 30 px, and it
        // is 0 if the density cannot be read.
        int padding = DensityUtil.dip2px(getContext(), 15);
        setPadding(padding, 0, padding, 0);

        // These lookups search this view's own subtree, which now holds the inflated layout.
        mIcon = (ImageView) findViewById(R.id.iv_icon);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        mRightArrows = (ImageView) findViewById(R.id.iv_right_arrows);
    }

    /**
     * 初始化数据。
     * @param attrs Styleable属性集合
     * @param defStyle 默认样式属性
     * @param defAttr 默认样式资源
     */
    private void initData(AttributeSet attrs, int defStyle, int defAttr) {
        // -1 marks "no icon given"; it is also the default passed to getResourceId, so a missing
        // attribute keeps it.
        int icon = -1;
        String title = null;
        String subtitle = null;
        boolean isShowRightArrows = true;

        Context context = getContext();
        if (null != context) {
            // Values come from the XML attrs first, then the defStyle theme attribute, then the
            // defAttr style resource. With null attrs and zero defaults, every getter below
            // returns its own default. The array is recycled once all reads are done.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GeneralMenuItem, defStyle, defAttr);
            icon = array.getResourceId(R.styleable.GeneralMenuItem_menuIcon, -1);
            title = array.getString(R.styleable.GeneralMenuItem_menuTitle);
            subtitle = array.getString(R.styleable.GeneralMenuItem_menuSubtitle);
            isShowRightArrows = array.getBoolean(R.styleable.GeneralMenuItem_menuIsShowRightArrows, true);
            array.recycle();
        }

        // The icon and title are only overwritten when supplied, so the inflated layout's own
        // values remain otherwise.
        if (-1 != icon) {
            mIcon.setImageResource(icon);
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        // The subtitle is always assigned, even when null, and is hidden when null or empty so it
        // takes no space.
        mSubtitle.setText(subtitle);
        mSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        mRightArrows.setVisibility(isShowRightArrows ? VISIBLE : GONE);
    }

    /**
     * 获取图标。
     *
     * @return Drawable
     */
    public Drawable getIcon() {
        // May return null when no image has been set in the layout or by setIcon.
        return mIcon.getDrawable();
    }

    /**
     * 设置图标。
     *
     * @param resId 图标资源ID
     */
    public void setIcon(@DrawableRes int resId) {
        // Unlike initData, there is no -1 check here, so the caller must pass a real drawable
        // resource.
        mIcon.setImageResource(resId);
    }

    /**
     * 获取标题。
     *
     * @return String
     */
    public String getText() {
        // toString drops any styling spans the title held.
        return mTitle.getText().toString();
    }

    /**
     * 设置标题。
     *
     * @param title 菜单项目标题
     */
    public void setText(CharSequence title) {
        mTitle.setText(title);
    }

    /**
     * 获取副标题。
     *
     * @return String
     */
    public String getSubtitle() {
        return mSubtitle.getText().toString();
    }

    /**
     * 设置副标题。
     *
     * @param subtitle 菜单项目副标题
     */
    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
        // Applies the same rule as initData: empty or null text hides the subtitle.
        mSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    /**
     * 获取右边箭头是否显示。
     *
     * @return boolean {@code true} 显示
     */
    public boolean isShowRightArrows() {
        // Only VISIBLE counts as shown; INVISIBLE or GONE both return false.
        return View.VISIBLE == mRightArrows.getVisibility();
    }

    /**
     * 设置右边箭头是否显示。
     *
     * @param isShow {@code true} 显示
     */
    public void setShowRightArrows(boolean isShow) {
        mRightArrows.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     *  增加一个副标题文本改变的监听对象。
     * @param watcher 监听对象
     */
    public void addTextChangedListener(TextWatcher watcher) {
        // The watcher is attached to the subtitle view, so it fires on setSubtitle calls, not on
        // title changes.
        mSubtitle.addTextChangedListener(watcher);
    }

    private static class DensityUtil {
        public static int dip2px(Context context, float dpValue) {
            final float scale = getScale(context);

            // Adding 0.5 before truncation rounds positive results to the nearest pixel: 15dp at
            // density 1.5 gives 22.5 + 0.5 = 23.
            return (int) (dpValue * scale + 0.5f);
        }

        public static int px2dip(Context context, float pxValue) {
            final float scale = getScale(context);

            return (int) (pxValue / scale + 0.5f);
        }

        /**
         * Returns 0 when the context, its resources or its metrics are unavailable.
         */
        private static float getScale(Context context) {
            if (null == context) {
                return 0.0f;
            }
            Resources resources = context.getResources();
            if (null == resources) {
                return 0.0f;
            }
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (null == metrics) {
                return 0.0f;
            }

            return metrics.density;
        }
    }
}
