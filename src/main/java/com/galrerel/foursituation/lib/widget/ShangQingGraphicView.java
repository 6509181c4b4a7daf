/*
 * Shows a card with a main item and a secondary item, each made of a title, a value, a unit and an
 * icon, inside a FrameLayout. init reads the values from XML attributes, inflates one of two
 * layouts chosen by the orientation index, finds the child views in it and binds every value to
 * them. The fields keep this state, so changing the orientation removes the layout and calls init
 * again without attributes, which rebinds the stored values to the new layout. Each setter stores
 * its value and updates the matching view only if that view was found. Colors are indices into two
 * static two-entry tables and are clamped to 0..1.
 */
package com.galrerel.foursituation.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrerel.foursituation.lib.R;

/**
 * <p>File：ShangQingGraphicView.java</p>
 * <p>Title: ShangQingGraphicView</p>
 * <p>Description:文字+图标形式的自定义界面</p>
 */
public class ShangQingGraphicView extends FrameLayout {

    /**
     * Maps the orientation index to a layout: 0 is LEFT and 1 is RIGHT.
     */
    private static final ViewOrientation[] sViewOrientation = new ViewOrientation[]{ViewOrientation.LEFT, ViewOrientation.RIGHT};
    /**
     * Index into sViewOrientation, set from gv_orientation or from either setViewOrientation; init
     * reads it without clamping, so it must be 0 or 1.
     */
    private int orientation;//对齐方向-默认左对齐
    /**
     * Background drawables for the item container, chosen by stateColor; with two entries,
     * stateColor is clamped to 0..1.
     */
    private static final int[] sStateColor = new int[]{R.drawable.sq_shape_circle20_white, R.drawable.sq_shape_circle20_red};
    /**
     * One index drives both the container background and, through getTextColor, the text color of
     * both title views, so they change together.
     */
    private int stateColor;//状态颜色-默认为左1项
    /**
     * Text colors chosen by titleColor, subtitleColor and stateColor through getTextColor: entry 0
     * is the platform white and entry 1 is an app color resource.
     */
    private static final int[] sTextColor = new int[]{android.R.color.white, R.color.red};
    /**
     * Index into sTextColor for the main value and unit views, clamped to 0..1 in init and in
     * setTitleColor.
     */
    private int titleColor;//左项主标题字体色-默认为左1项
    /**
     * Index into sTextColor for the secondary value and unit views, clamped the same way in init
     * and in setSubtitleColor.
     */
    private int subtitleColor;//左项副标题字体色-默认为左1项
    //左右项标题
    private String title;//左项主标题
    private String subtitle;//左项副标题
    //左右项数据
    private String titleValue;//左项主数值
    private String subtitleValue;//左项副数值
    private String titleUnit;//左项主单位
    private String subtitleUnit;//左项副单位
    //左右项图片
    private int titleIconRes;//左项图片
    private int subtitleIconRes;//左项副图片
    //组件
    private ImageView titleIcon;//左项图标
    private ImageView subtitleIcon;//左项副图标
    private TextView titleValueView;//左项主数值
    private TextView subtitleValueView;//左项副数值
    private TextView titleUnitView;//左项主单位
    private TextView subtitleUnitView;//左项副单位
    private TextView titleView;//左项主标题
    private TextView subtitleView;//左项副标题
    /**
     * Container found by vg_item_state; its background follows stateColor.
     */
    private ViewGroup itemView;//组件容器

    /**
     * Without attributes, init reads nothing from XML and inflates the layout for index 0, LEFT,
     * with the Java default field values.
     */
    public ShangQingGraphicView(@NonNull Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ShangQingGraphicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ShangQingGraphicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Forwards defStyleRes, so styled attributes can also fall back to a style resource; available
     * from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShangQingGraphicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads the styled attributes, inflates the left or right layout, and binds every value to its
     * view. When attrs is null, all fields keep their current values: at construction their Java
     * defaults (the indices and icon ids are 0 and the strings are null), and after a change of
     * orientation the values set so far.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleStyle) {
        if (attrs != null) {
            // Each attribute is resolved from the XML attrs first, then from the theme attribute
            // defStyleAttr, then from the style resource defStyleStyle.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShangQingGraphicView, defStyleAttr, defStyleStyle);
            if (array != null) {
                // Absent color and orientation attributes default to index 0.
                stateColor = array.getInt(R.styleable.ShangQingGraphicView_gv_state_color, 0);
                titleColor = array.getInt(R.styleable.ShangQingGraphicView_gv_title_color, 0);
                subtitleColor = array.getInt(R.styleable.ShangQingGraphicView_gv_subtitle_color, 0);
                orientation = array.getInt(R.styleable.ShangQingGraphicView_gv_orientation, 0);
                title = array.getString(R.styleable.ShangQingGraphicView_gv_title);
                subtitle = array.getString(R.styleable.ShangQingGraphicView_gv_subtitle);
                titleValue = array.getString(R.styleable.ShangQingGraphicView_gv_title_value);
                subtitleValue = array.getString(R.styleable.ShangQingGraphicView_gv_subtitle_value);
                titleUnit = array.getString(R.styleable.ShangQingGraphicView_gv_title_unit);
                subtitleUnit = array.getString(R.styleable.ShangQingGraphicView_gv_subtitle_unit);
                // Absent icon attributes default to -1 rather than 0, which hides the matching
                // ImageView below.
                titleIconRes = array.getResourceId(R.styleable.ShangQingGraphicView_gv_title_icon, -1);
                subtitleIconRes = array.getResourceId(R.styleable.ShangQingGraphicView_gv_subtitle_icon, -1);
                // Recycled only after the last read; the TypedArray must not be used after this
                // line.
                array.recycle();
                // Clamping keeps the sStateColor lookup below in range, so 5 becomes 1 and -3
                // becomes 0; the same is done for both text color indices, but not for
                // orientation.
                if (stateColor < 0) {
                    stateColor = 0;
                } else if (stateColor >= sStateColor.length) {
                    stateColor = sStateColor.length - 1;
                }
                if (titleColor < 0) {
                    titleColor = 0;
                } else if (titleColor >= sTextColor.length) {
                    titleColor = sTextColor.length - 1;
                }
                if (subtitleColor < 0) {
                    subtitleColor = 0;
                } else if (subtitleColor >= sTextColor.length) {
                    subtitleColor = sTextColor.length - 1;
                }
            }
        }
        // orientation is used as an array index outside the try block, so a value other than 0 or
        // 1 throws here instead of being caught below.
        ViewOrientation _orientation = sViewOrientation[orientation];
        switch (_orientation) {
            case LEFT://左对齐
                // With a null root, inflate returns the layout's root view, and addView attaches
                // it to this FrameLayout so the findViewById calls below can reach its children.
                addView(inflate(getContext(), R.layout.sq_item_left_shang_qing_graphic, null));
                break;
            case RIGHT://右对齐
                addView(inflate(getContext(), R.layout.sq_item_right_shang_qing_graphic, null));
                break;
        }
        // Any exception during lookup or binding is printed and swallowed, which leaves the
        // remaining views unbound.
        try {
            // A lookup returns null when the inflated layout has no view with that id, so every
            // binding step below checks for null first.
            itemView = findViewById(R.id.vg_item_state);
            titleView = findViewById(R.id.tv_title);
            subtitleView = findViewById(R.id.tv_subtitle);
            titleValueView = findViewById(R.id.tv_title_value);
            subtitleValueView = findViewById(R.id.tv_subtitle_value);
            titleUnitView = findViewById(R.id.tv_title_unit);
            subtitleUnitView = findViewById(R.id.tv_subtitle_unit);
            titleIcon = findViewById(R.id.iv_title_icon);
            subtitleIcon = findViewById(R.id.iv_subtitle_icon);
            //左右项颜色
            if (itemView != null) {
                itemView.setBackgroundResource(sStateColor[stateColor]);
            }
            //左项标题
            if (titleView != null) {
                titleView.setText(title);
                // Both title views take their color from stateColor, not titleColor, so they
                // always match the background choice.
                titleView.setTextColor(getTextColor(stateColor));
                // An empty or null title makes its view GONE, which frees its space, while empty
                // values and units below become INVISIBLE and keep their space.
                titleView.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
            }
            if (subtitleView != null) {
                subtitleView.setText(subtitle);
                subtitleView.setTextColor(getTextColor(stateColor));
                subtitleView.setVisibility(!TextUtils.isEmpty(subtitle) ? View.VISIBLE : View.GONE);
            }
            //左项数据
            if (titleValueView != null) {
                titleValueView.setText(titleValue);
                titleValueView.setTextColor(getTextColor(titleColor));
                titleValueView.setVisibility(!TextUtils.isEmpty(titleValue) ? View.VISIBLE : View.INVISIBLE);
            }
            if (subtitleValueView != null) {
                subtitleValueView.setText(subtitleValue);
                subtitleValueView.setTextColor(getTextColor(subtitleColor));
                subtitleValueView.setVisibility(!TextUtils.isEmpty(subtitleValue) ? View.VISIBLE : View.INVISIBLE);
            }
            //左项单位
            if (titleUnitView != null) {
                titleUnitView.setText(titleUnit);
                titleUnitView.setTextColor(getTextColor(titleColor));
                titleUnitView.setVisibility(!TextUtils.isEmpty(titleUnit) ? View.VISIBLE : View.INVISIBLE);
            }
            if (subtitleUnitView != null) {
                subtitleUnitView.setText(subtitleUnit);
                subtitleUnitView.setTextColor(getTextColor(subtitleColor));
                subtitleUnitView.setVisibility(!TextUtils.isEmpty(subtitleUnit) ? View.VISIBLE : View.INVISIBLE);
            }
            //左右项图片
            if (titleIcon != null) {
                // An id of -1 hides the icon; any other id is shown and set as the image.
                titleIcon.setVisibility(titleIconRes != -1 ? View.VISIBLE : View.INVISIBLE);
                if (titleIconRes != -1) {
                    titleIcon.setImageResource(titleIconRes);
                }
            }
            if (subtitleIcon != null) {
                subtitleIcon.setVisibility(subtitleIconRes != -1 ? View.VISIBLE : View.INVISIBLE);
                if (subtitleIconRes != -1) {
                    subtitleIcon.setImageResource(subtitleIconRes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a table index into a resolved color int; the modulo keeps the index inside the table,
     * so index 3 reads entry 1.
     */
    private int getTextColor(int index) {
        return getResources().getColor(sTextColor[index % sTextColor.length]);
    }

    /**
     * 设置View布局方向
     *
     * @param orientation 0：左侧排列；1：右侧排列
     */
    public void setViewOrientation(int orientation) {
        // The layout for the new orientation replaces the current one and gets the current values.
        this.orientation = orientation;
        // Without removal, init would add a second layout with the same ids, and findViewById
        // would keep returning the first layout's views.
        removeAllViews();
        init(getContext(), null, 0, 0);
    }

    /**
     * 设置View布局方向
     *
     * @param orientation LEFT：左侧排列；RIGHT：右侧排列
     */
    public void setViewOrientation(ViewOrientation orientation) {
        // The labelled break stops at the first match; a null argument matches nothing and keeps
        // the current index, but the layout is still rebuilt.
        check:
        for (int i = 0; i < sViewOrientation.length; i++) {
            if (orientation == sViewOrientation[i]) {
                this.orientation = i;
                break check;
            }
        }
        removeAllViews();
        init(getContext(), null, 0, 0);
    }

    /**
     * 获取状态背景颜色
     */
    public int getStateColor() {
        return stateColor;
    }

    /**
     * 设置状态背景颜色
     *
     * @param stateColor 0：左1项颜色；1：左2项颜色
     */
    public void setStateColor(@IntRange(from = 0, to = 1) int stateColor) {
        // The IntRange annotation is only a hint to lint, so out-of-range input is clamped here
        // exactly as in init.
        if (stateColor < 0) {
            stateColor = 0;
        } else if (stateColor >= sStateColor.length) {
            stateColor = sStateColor.length - 1;
        }
        // Stored before the views are updated, so a later orientation rebuild keeps this choice.
        this.stateColor = stateColor;
        if (itemView != null) {
            itemView.setBackgroundResource(sStateColor[stateColor]);
        }
        if (titleView != null) {
            // The title text colors follow stateColor, matching the color rule used in init.
            titleView.setTextColor(getTextColor(stateColor));
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(getTextColor(stateColor));
        }
    }

    /**
     * 获取左项颜色
     */
    public int getTitleColor() {
        return titleColor;
    }

    /**
     * 设置左项颜色
     *
     * @param titleColor 0：左1项颜色；1：左2项颜色
     */
    public void setTitleColor(@IntRange(from = 0, to = 1) int titleColor) {
        // Clamped as in init, so a value of 2 selects entry 1.
        if (titleColor < 0) {
            titleColor = 0;
        } else if (titleColor >= sTextColor.length) {
            titleColor = sTextColor.length - 1;
        }
        this.titleColor = titleColor;
        // Updates only the main value and unit views; the title views keep their stateColor-based
        // color.
        if (titleValueView != null) {
            titleValueView.setTextColor(getTextColor(titleColor));
        }
        if (titleUnitView != null) {
            titleUnitView.setTextColor(getTextColor(titleColor));
        }
    }

    /**
     * 获取右项颜色
     */
    public int getSubtitleColor() {
        return subtitleColor;
    }

    /**
     * 设置右项颜色
     *
     * @param subtitleColor 0：左1项颜色；1：左2项颜色
     */
    public void setSubtitleColor(@IntRange(from = 0, to = 1) int subtitleColor) {
        // Clamped as in init before it indexes sTextColor.
        if (subtitleColor < 0) {
            subtitleColor = 0;
        } else if (subtitleColor >= sTextColor.length) {
            subtitleColor = sTextColor.length - 1;
        }
        this.subtitleColor = subtitleColor;
        // Updates only the secondary value and unit views.
        if (subtitleValueView != null) {
            subtitleValueView.setTextColor(getTextColor(subtitleColor));
        }
        if (subtitleUnitView != null) {
            subtitleUnitView.setTextColor(getTextColor(subtitleColor));
        }
    }

    /**
     * 获取左项标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置左项标题
     */
    public void setTitle(String title) {
        // Stored even when the view is missing, so a later orientation rebuild shows it.
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取右项标题
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * 设置右项标题
     */
    public void setSubtitle(String subtitle) {
        // An empty subtitle collapses its view with GONE, the same as in init.
        this.subtitle = subtitle;
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(!TextUtils.isEmpty(subtitle) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取左侧主数值
     */
    public String getTitleValue() {
        return titleValue;
    }

    /**
     * 设置左侧主数值
     */
    public void setTitleValue(String titleValue) {
        // Stored so that a later rebuild in init can bind it again.
        this.titleValue = titleValue;
        if (titleValueView != null) {
            titleValueView.setText(titleValue);
            // An empty value here makes the view GONE, so it gives up its space; the same empty
            // value bound in init leaves the view INVISIBLE instead.
            titleValueView.setVisibility(!TextUtils.isEmpty(titleValue) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取右侧副数值
     */
    public String getSubtitleValue() {
        return subtitleValue;
    }

    /**
     * 设置右侧副数值
     */
    public void setSubtitleValue(String subtitleValue) {
        this.subtitleValue = subtitleValue;
        if (subtitleValueView != null) {
            subtitleValueView.setText(subtitleValue);
            // As with the main value, an empty string here collapses the view rather than hiding
            // it in place.
            subtitleValueView.setVisibility(!TextUtils.isEmpty(subtitleValue) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取左侧主单位
     */
    public String getTitleUnit() {
        return titleUnit;
    }

    /**
     * 设置左侧主单位
     */
    public void setTitleUnit(String titleUnit) {
        this.titleUnit = titleUnit;
        if (titleUnitView != null) {
            titleUnitView.setText(titleUnit);
            // An empty unit is made GONE here, whereas init leaves it INVISIBLE.
            titleUnitView.setVisibility(!TextUtils.isEmpty(titleUnit) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取副单位
     */
    public String getSubtitleUnit() {
        return subtitleUnit;
    }

    /**
     * 设置副单位
     */
    public void setSubtitleUnit(String subtitleUnit) {
        this.subtitleUnit = subtitleUnit;
        if (subtitleUnitView != null) {
            subtitleUnitView.setText(subtitleUnit);
            // Same GONE rule for an empty secondary unit.
            subtitleUnitView.setVisibility(!TextUtils.isEmpty(subtitleUnit) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取左侧图标
     */
    public int getTitleIconRes() {
        return titleIconRes;
    }

    /**
     * 设置左侧图标
     */
    public void setTitleIconRes(int titleIconRes) {
        this.titleIconRes = titleIconRes;
        if (titleIcon != null) {
            // Passing -1 hides the icon but leaves its previous drawable in the ImageView.
            titleIcon.setVisibility(titleIconRes != -1 ? View.VISIBLE : View.INVISIBLE);
            if (titleIconRes != -1) {
                titleIcon.setImageResource(titleIconRes);
            }
        }
    }

    /**
     * 获取副图标
     */
    public int getSubtitleIconRes() {
        return subtitleIconRes;
    }

    /**
     * 设置副图标
     */
    public void setSubtitleIconRes(int subtitleIconRes) {
        this.subtitleIconRes = subtitleIconRes;
        if (subtitleIcon != null) {
            // Same rule as the main icon: -1 hides it, and any other id is shown and loaded.
            subtitleIcon.setVisibility(subtitleIconRes != -1 ? View.VISIBLE : View.INVISIBLE);
            if (subtitleIconRes != -1) {
                subtitleIcon.setImageResource(subtitleIconRes);
            }
        }
    }

    /**
     * 自定义左侧项文字大小
     */
    public void setTitleSize(int size) {
        // The sizes are not stored, so an orientation rebuild inflates views with the layout's own
        // sizes; the unit is 2 sp smaller than the value, so 16 gives 14.
        if (titleValueView != null) {
            titleValueView.setTextSize(size);
            titleUnitView.setTextSize(size - 2);
        }
    }

    /**
     * 自定义右侧项文字大小
     */
    public void setSubtitleSize(int size) {
        // The unit is 2 sp smaller than the value, so 14 gives 12, and the sizes are likewise lost
        // when the orientation changes.
        if (subtitleValueView != null) {
            subtitleValueView.setTextSize(size);
            subtitleUnitView.setTextSize(size - 2);
        }
    }

    /**
     * 显示方向
     */
    public enum ViewOrientation {
        /**
         * The constants are listed in the same order as sViewOrientation, and setViewOrientation
         * finds the index by scanning that array, not by reading the orientation field.
         */
        LEFT(0),
        RIGHT(1);
        final int orientation;

        ViewOrientation(int orientation) {
            this.orientation = orientation;
        }
    }

}
