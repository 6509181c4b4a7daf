package com.galrerel.android.sdk.dialog;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int button_tran_gray_selector=0x7f0800b0;
    public static final int item_bg_tran_gray_selector=0x7f0800cf;
    public static final int shape_corners3_white_bg=0x7f08011e;
    public static final int shape_corners4_gray=0x7f080120;

    private drawable() {
    }
  }

  public static final class id {
    public static final int btn_cancel=0x7f090045;
    public static final int btn_enter=0x7f090048;
    public static final int btn_next=0x7f09004b ;
    public static final int fl_content=0x7f0900c2;
    public static final int item_touch_helper_previous_elevation=0x7f0900ec;
    public static final int ll_operate=0x7f09012a;
    public static final int ll_root_view=0x7f09012c;
    public static final int tv_item_name=0x7f090236;
    public static final int tv_title=0x7f090256;

    private id() {
    }
  }

  public static final class string {
    public static final int cancel=0x7f0f004e;
    public static final int enter=0x7f0f00ab;
    public static final int next=0x7f0f0126;

    private string() {
    }
  }

  public static final class attr {
    public static final int layoutManager=0x7f0401af;
    public static final int reverseLayout=0x7f0402de;
    public static final int spanCount=0x7f040300;
    public static final int stackFromEnd=0x7f040306;

    private attr() {
    }
  }

  public static final class styleable {
    public static final int[] RecyclerView={
        0x010100c4, 0x010100f1, 0x7f040134, 0x7f040135,
        0x7f040136, 0x7f040137, 0x7f040138, 0x7f040193,
        0x7f040195, 0x7f0401af, 0x7f040208, 0x7f0402de,
        0x7f040300, 0x7f040306
    };
    public static final int RecyclerView_android_descendantFocusability=1;
    public static final int RecyclerView_android_orientation=0;
    public static final int RecyclerView_fastScrollEnabled=2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable=3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable=4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable=5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable=6;
    public static final int RecyclerView_itemAnimator=7;
    public static final int RecyclerView_itemBinding=8;
    public static final int RecyclerView_layoutManager=9;
    public static final int RecyclerView_lineManager=10;
    public static final int RecyclerView_reverseLayout=11;
    public static final int RecyclerView_spanCount=12;
    public static final int RecyclerView_stackFromEnd=13;

    private styleable() {
    }
  }

  public static final class color {
    public static final int colorAccent=0x7f06005e;
    public static final int colorGray=0x7f060066;

    private color() {
    }
  }

  public static final class dimen {
    public static final int button_circular_bead=0x7f070050;
    public static final int button_padding_bottom=0x7f070051;
    public static final int button_padding_top=0x7f070052;
    public static final int dialog_btn_height=0x7f070093;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f070169;
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f07016a;
    public static final int item_touch_helper_swipe_escape_velocity=0x7f07016b;

    private dimen() {
    }
  }

  public static final class layout {
    public static final int dialog_item_simple_select=0x7f0c0035;
    public static final int dialog_simple_layout=0x7f0c0037;

    private layout() {
    }
  }

  public static final class style {
    public static final int DialogBackTran=0x7f1000ce;
    public static final int DialogFullscreen=0x7f1000d0;

    private style() {
    }
  }
}
