/*
 * Connects a DialogAdapter.ViewHolder to its item view. The constructor finds the title text and
 * check box by id and stores them in the holder. It routes check-box changes to the holder's
 * onCheckedChanged, and taps on the row container to its onClick through a debouncing listener.
 * unbind undoes all of this.
 */
package com.galrerel.foursituation.module.system.shang.camera.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrerel.foursituation.main.R;

public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogAdapter.ViewHolder target;

  private View view7f0c0090;

  private View view7f0c043a;

  @UiThread
  public DialogAdapter$ViewHolder_ViewBinding(final DialogAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTitle'", TextView.class);
    // The check box is also kept in a field so unbind can remove its listener. Only the new
    // checked state is passed on; the button argument is dropped.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'mCheckBox' and method 'onCheckedChanged'");
    target.mCheckBox = Utils.castView(view, R.id.cb_check, "field 'mCheckBox'", CheckBox.class);
    view7f0c0090 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_item_check, "method 'onClick'");
    view7f0c043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCheckBox = null;

    ((CompoundButton) view7f0c0090).setOnCheckedChangeListener(null);
    view7f0c0090 = null;
    view7f0c043a.setOnClickListener(null);
    view7f0c043a = null;
  }
}
