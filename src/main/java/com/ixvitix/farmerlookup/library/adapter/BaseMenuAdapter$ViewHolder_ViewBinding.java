/*
 * Binds the row views of a BaseMenuAdapter.ViewHolder and sends clicks on the row root to the
 * holder's onClick through a debouncing listener. The constructor fills the holder's fields from
 * the inflated item view, and unbind clears them and removes the click listener, which may happen
 * only once per binding.
 */
package com.ixvitix.farmerlookup.library.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvitix.farmerlookup.library.R;

public class BaseMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseMenuAdapter.ViewHolder target;

  private View vgRoot;

  @UiThread
  public BaseMenuAdapter$ViewHolder_ViewBinding(final BaseMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    View view;
    // The description string only labels the error thrown when the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.vg_root, "method 'onClick'");
    vgRoot = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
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
    BaseMenuAdapter.ViewHolder target = this.target;
    // A second unbind lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vLine = null;

    // Removing the listener lets the root view stop holding the anonymous listener and the holder
    // it captured.
    vgRoot.setOnClickListener(null);
    vgRoot = null;
  }
}
