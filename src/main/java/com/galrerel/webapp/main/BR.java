package com.galrerel.webapp.main;

/**
 * @desc: BR 在修改main的布局后，系统会自动生成的,
 * 如果系统现在没有生成 或者生成以后 需要build重新生成下哦
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int viewModel = 2;
}
