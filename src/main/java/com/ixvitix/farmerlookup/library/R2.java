/*
 * Three view ids, each copied straight from R.id, for code that needs them as constants.
 */
package com.ixvitix.farmerlookup.library;

/**
 * ButterKnife 注解所用的资源 id，数值与 R 相同
 */
public final class R2 {

    public static final class id {
        public static final int tv_name = R.id.tv_name;
        public static final int v_line = R.id.v_line;
        public static final int vg_root = R.id.vg_root;
    }
}
