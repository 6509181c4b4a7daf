package com.galrerel.android.base.lib.base.mvp;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity 基类
 */
public class BasicActivity extends AppCompatActivity {
}
