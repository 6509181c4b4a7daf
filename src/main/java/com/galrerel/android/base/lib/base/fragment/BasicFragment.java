package com.galrerel.android.base.lib.base.fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment 基类
 */
public class BasicFragment extends Fragment {
}
