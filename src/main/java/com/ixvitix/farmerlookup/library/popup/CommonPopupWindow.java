/*
 * Wraps an Android PopupWindow so that a subclass only supplies its views and data. The four- and
 * five-argument constructors inflate the layout, run initView and then initData on it, and only
 * after that build a focusable PopupWindow around it with a transparent background and
 * outside-touch dismissal. Some show methods pass straight through to the PopupWindow.
 * showAtCenterTop measures the content to place it centred above the anchor in screen coordinates.
 * showBashOfAnchor asks a LayoutGravity for drop-down offsets derived from the anchor and popup
 * sizes.
 */
package com.ixvitix.farmerlookup.library.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用的popwindow，对于popwindow基类进行了封装
 *
 * 对于popwindow的封装，核心是找到需要被操作的view来作为整体处理
 */

public abstract class CommonPopupWindow {

    /** 对于弹框的基本属性 */
    private PopupWindow mInstance; //实例化的基本对象
    /**
     * Set only by the inflating constructors; subclasses read it through getContentView because
     * the field is private.
     */
    private View contentView;//弹出层的contentview
    /** 对于xml视图的解析 */
    protected Context context;

    /**
     * Sets only the context: mInstance and contentView stay null with this constructor, and the
     * show methods dereference mInstance.
     */
    public CommonPopupWindow(Context context) {
        this.context = context;
    }

    public CommonPopupWindow(Context context, int layoutId, int width, int height) {
        // A null root means the layout's root element gets no parent LayoutParams, so its own
        // layout_width and layout_height are not applied.
        this(context, layoutId, null, width, height);
    }

    public CommonPopupWindow(Context context, int layoutId, ViewGroup root, int width, int height) {
        this.context = context;
        // 布局显示
        contentView = LayoutInflater.from(context).inflate(layoutId, root, false);
        // initView and initData run before mInstance is created, so getPopupWindow returns null
        // inside them. They also run during superclass construction, before a subclass's own field
        // initializers have executed.
        initView(contentView);
        initData();
        // popwindow
        mInstance = new PopupWindow(contentView, width, height, true);
        initWindow();
    }

    // 初始化视图
    protected abstract void initView(View contentView); //将view作为变量传入

    protected abstract void initData();

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    private void initWindow() {
        // The transparent drawable leaves the inflated layout's own background as the only visible
        // one.
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//popupwindow的背景透明
        mInstance.setOutsideTouchable(true);//点击外部是否消失
        mInstance.setTouchable(true);//popwindow可触摸
    }

    /**
     * 锚点下方显示 --- 添加偏移
     * @param anchor 锚点
     * @param layoutGravity 偏移类型
     * @param offsetX x轴方向的偏移
     * @param offsetY y轴方向的偏移
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int offsetX, int offsetY) {
        // LayoutGravity is a non-static inner class, so callers create it through an instance
        // (outer.new LayoutGravity(...)). Example: ALIGN_RIGHT with an anchor 200 wide and a popup
        // 120 wide gives off[0] = 80, and offsetX 10 makes the x passed here 90.
        int[] off = layoutGravity.getOffset(anchor, mInstance);
        mInstance.showAsDropDown(anchor, off[0] + offsetX, off[1] + offsetY);
    }

    /**
     * 参照控件的底部展示
     * @param anchor 锚点
     * @param xOff 偏移量
     * @param yOff
     */

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        mInstance.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * 参照控件展示
     * @param anchor
     * @param gravity 重力
     * @param x
     * @param y
     */
    public void showAtLocation(View anchor, int gravity, int x, int y){
        mInstance.showAtLocation(anchor, gravity, x, y); //parent: 表示依附于哪个view
    }


    /**
     * 显示在正上方（相对于某个控件的中间上方）
     * @param anchorView  锚点
     */
    public void showAtCenterTop(View anchorView) throws RuntimeException {
        // This local shadows the field with the same value.
        View contentView = getContentView();

        int xOff = getXCenterOffset(anchorView, contentView); //水平的偏移量
        int yOff = getYTopOffset(anchorView, contentView); //竖直方向的偏移量

        // With NO_GRAVITY the x and y are taken as the popup's top-left position, and the helpers
        // derive them from the anchor's screen location.
        mInstance.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOff, yOff); //相对于指定view的上方显示
    }

    /**
     * 计算出来的弹框的位置x的轴的偏移
     * @param anchor
     * @param contentView
     * @return
     */
    public int getXCenterOffset(View anchor, View contentView) throws RuntimeException {
        int offset_x = 0;
        // Left as {0, 0} when anchor is null, so a null anchor centres on x = 0.
        int[] anchor_xy = new int[2];
        //测量出锚定点控件的大小
        int anchorWidth = 0;
        if (anchor != null) {
            anchor.getLocationOnScreen(anchor_xy); //定位窗口元素的位置，表示在屏幕上的位置
            anchorWidth = anchor.getWidth();
        }
        offset_x = anchor_xy[0]; //表示控件的左边距离

        //测量出contentview控件的大小
        int contentWidth = 0;
        if (contentView != null) {
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so the content reports its natural
            // size even before it has been laid out.
            contentView.measure(0, 0); //测量windowcontentview
            contentWidth = contentView.getMeasuredWidth();
        }

        // Example: anchor left at 100 and 200 wide, content 80 wide gives 100 + 100 - 40 = 160.
        // Integer division drops odd halves.
        offset_x = offset_x + anchorWidth / 2 - contentWidth / 2; //以锚定点为中心，计算出来偏移的距离offset_x
        return offset_x;
    }

    /**
     * 计算 y 位置
     * @param anchor
     * @param contentView
     * @return
     * @throws RuntimeException
     */
    public int getYTopOffset(View anchor, View contentView) throws RuntimeException {
        int offset_y = 0;
        int[] anchor_xy = new int[2];
        if (anchor != null) {
            anchor.getLocationOnScreen(anchor_xy);//定位窗口元素的位置，表示在屏幕上的位置
        }

        offset_y = anchor_xy[1];

        //测量出contentview控件的大小
        int contentHeight = 0;
        if (contentView != null) {
            contentView.measure(0, 0);
            contentHeight = contentView.getMeasuredHeight();
        }

        //测量出锚点和popwindow之间的距离
        offset_y -= contentHeight;

        return offset_y;
    }

    /**
     * 位置类型：左对齐ALIGN_LEFT，右对齐ALIGN_RIGHT, 上对齐ALIGN_ABOVE, 下对齐ALIGN_BOTTOM.
     * 水平居中 CENTER_HORI， 垂直居中 CENTER_VERT.
     * 目标参数点：在左TO_LEFT, 在右TO_RIGHT, 在上TO_ABOVE, 在下TO_BOTTOM.
     */

    public class LayoutGravity {
        //位置标识 左 右 上 底
        public static final int ALIGN_LEFT = 1;
        /**
         * Horizontal flags use the even bit positions (1, 4, 16, 64, 256) and vertical flags the
         * odd ones (2, 8, 32, 128, 512). getHoriParam and getVertParam depend on this interleaving
         * because they step by shifting left 2.
         */
        public static final int ALIGN_RIGHT = ALIGN_LEFT << 2;
        public static final int ALIGN_ABOVE = ALIGN_LEFT << 1;
        public static final int ALIGN_BOTTOM = ALIGN_LEFT << 3;

        //目标位置左 右 上 底
        public static final int TO_LEFT = ALIGN_LEFT << 4;
        public static final int TO_RIGHT = ALIGN_LEFT << 6;
        public static final int TO_ABOVE = ALIGN_LEFT << 5;
        public static final int TO_BOTTOM = ALIGN_LEFT << 7;

        //条件，水平偏移，垂直偏移
        public static final int CENTER_HORI = ALIGN_LEFT << 8;
        public static final int CENTER_VERT = ALIGN_LEFT << 9;

        private int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        public int getLayoutGravity() {
            return layoutGravity;
        }

        public void setLayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;
        }

        public void setHoriGravity(int index) {
            // Keeps every vertical bit and ORs in index unmasked. Example: ALIGN_LEFT | TO_ABOVE
            // (33) with CENTER_HORI gives 32 | 256 = 288.
            layoutGravity = (layoutGravity & (ALIGN_ABOVE | ALIGN_BOTTOM | TO_ABOVE | TO_BOTTOM | CENTER_VERT)) | index;
        }

        /**
         * 垂直的BottomAbove偏移
         * @param index
         */
        public void setVertGravity(int index) {
            // Mirror of setHoriGravity: keeps the horizontal bits and ORs in index.
            layoutGravity = (layoutGravity & (ALIGN_LEFT | ALIGN_RIGHT | TO_LEFT | TO_RIGHT | CENTER_HORI))
                    | index;
        }

        public boolean isParamFit(int param) {
            // The > 0 test works because every flag is a positive bit below the sign bit.
            return (layoutGravity & param) > 0;//对于四个位置比对，有一个对上
        }

        public int getHoriParam() {
            // Scans 1, 4, 16, 64 and 256 in that order, so the lowest set horizontal bit wins.
            // Example: ALIGN_LEFT | TO_RIGHT yields ALIGN_LEFT.
            for (int i = 1; i <= CENTER_HORI; i = i << 2) {
                if (isParamFit(i)) {
                    return i;
                }
            }
            return ALIGN_LEFT;//分别验证在与layoutgravity中，哪个条件符合，就返回哪个，所以和位置有关系
        }

        public int getVertParam() {
            // Scans 2, 8, 32, 128 and 512, so ALIGN_ABOVE takes precedence over any other vertical
            // bit. With no vertical bit set the result is TO_BOTTOM.
            for (int i = 2; i <= CENTER_VERT; i = i << 2) {
                if (isParamFit(i)) {
                    return i;
                }
            }
            return TO_BOTTOM;
        }

        /**
         * 对于x轴和y轴的偏移
         * @param anchor
         * @param mPopupWindow
         * @return
         */
        public int[] getOffset(View anchor, PopupWindow mPopupWindow) {
            int offset_x = 0;
            int offset_y = 0;

            // These are 0 until the anchor has been laid out.
            int this_width = anchor.getWidth();
            int this_height = anchor.getHeight();

            // These return the sizes given to the PopupWindow constructor, which may be the
            // negative WRAP_CONTENT or MATCH_PARENT values handled below.
            int pop_width = mPopupWindow.getWidth();
            int pop_height = mPopupWindow.getHeight();

            View content = mPopupWindow.getContentView();//为添加完成的view
            // With WRAP_CONTENT or MATCH_PARENT (negative values) or 0, this falls back to the
            // content's current width. Before the first show that width is 0, so the content's
            // measured natural size is used instead.
            if ((pop_width <= 0 && content.getWidth() == 0) || (pop_height <= 0 && content.getHeight() == 0)) {
                content.measure(0, 0);
            }
            if (pop_width <= 0) pop_width = content.getWidth() > 0 ? content.getWidth() : content.getMeasuredWidth();   //未设置宽度时取contentView的宽度
            if (pop_height <= 0) pop_height = content.getHeight() > 0 ? content.getHeight() : content.getMeasuredHeight();

            switch (getHoriParam()) {//水平的偏移要根据是哪个条件
                case ALIGN_LEFT://左对齐，不偏移
                    offset_x = 0;
                    break;
                case ALIGN_RIGHT:
                    // Offsets are relative to the anchor's bottom-left corner, the origin
                    // showAsDropDown uses. ALIGN_RIGHT lines the popup's right edge up with the
                    // anchor's right edge.
                    offset_x = this_width - pop_width;
                    break;
                case CENTER_HORI:
                    offset_x = (this_width - pop_width) / 2;
                    break;
                case TO_LEFT:
                    // TO_LEFT puts the popup wholly left of the anchor, and TO_RIGHT wholly right
                    // of it.
                    offset_x = -pop_width;
                    break;
                case TO_RIGHT:
                    offset_x = this_width;
                    break;
            }

            switch (getVertParam()) {
                case TO_BOTTOM:
                    // showAsDropDown already places the popup under the anchor, so TO_BOTTOM needs
                    // no shift.
                    offset_y = 0;
                    break;
                case TO_ABOVE:
                    // Example: anchor 50 high and popup 100 high gives -150, so the popup's bottom
                    // sits on the anchor's top.
                    offset_y = -pop_height - this_height;
                    break;
                case ALIGN_ABOVE:
                    // ALIGN_ABOVE lines up the popup's top with the anchor's top, and ALIGN_BOTTOM
                    // lines up the two bottoms.
                    offset_y = -this_height;
                    break;
                case ALIGN_BOTTOM:
                    offset_y = -pop_height;
                    break;
                case CENTER_VERT://以中点为原点
                    // Example: anchor 50 high and popup 100 high gives -75. The popup's top is
                    // then 25 above the anchor's top, so both centres coincide.
                    offset_y = (-pop_height - this_height) / 2;
                    break;
            }

            return new int[]{offset_x, offset_y};
        }
    }
}
