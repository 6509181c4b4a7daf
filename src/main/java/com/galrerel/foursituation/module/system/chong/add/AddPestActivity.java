/*
 * Screen for picking or defining a pest type by name and colour and handing it back to the screen
 * that opened it. The view model drives it through single-shot events: the status bar height sizes
 * a placeholder view, a name-selection event opens a list dialog whose choice goes back to
 * nameOnItemClick, and a custom-name event opens a text input bound to customNameField. A save
 * event carries the finished PestBean, which is put in the result intent under "data" with
 * RESULT_OK before the screen closes.
 */
package com.galrerel.foursituation.module.system.chong.add;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.android.sdk.dialog.SimpleDialog;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityAddPestBinding;

import java.util.List;

/**
 * Bound to SqActivityAddPestBinding, with AddPestViewModel exposed to the layout as the viewModel
 * variable.
 */
public class AddPestActivity extends BaseActivity<SqActivityAddPestBinding, AddPestViewModel> {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Lets content draw under the status bar; the view model reports the bar height on the same
    // API levels so vSystemStatusBar can fill that space.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public AddPestViewModel initViewModel() {
    AppViewModelFactory factory = AppViewModelFactory
        .getInstance((Application) BaseApplication.getContext());
    // Scoped to this activity through ViewModelProviders, so the same instance is returned across
    // configuration changes.
    return ViewModelProviders.of(this, factory).get(AddPestViewModel.class);
  }

  @Override
  public void initParam() {
    super.initParam();
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.sq_activity_add_pest;
  }

  @Override
  public void initData() {
    super.initData();
    viewModel.initData(getIntent());
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    init();
  }

  private void init() {
    // The height is set in the view model's constructor, before this observer attaches, and
    // arrives as the event's pending value once it does.
    viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(@Nullable Integer statusBarHeight) {
        if (statusBarHeight != null) {
          Context context = BaseApplication.getContext();
          setSystemStatusBar(statusBarHeight, ContextCompat
              .getColor(context, R.color.sq_colorPrimaryDark));
        }
      }
    });
    // 选择虫名
    viewModel.uiObservable.mSelectNameEvent.observe(this, new Observer<Object>() {
      @Override
      public void onChanged(@Nullable Object flag) {
        // The list starts with the custom entry followed by the session's pest type names, so the
        // clicked position is passed on unchanged and the view model maps it back to the session
        // list.
        final List<String> list = viewModel.getNameList();
        SqDialogUtil.selectorDialog(AddPestActivity.this, "选择虫子", list, new DialogUtil.OnItemClickListener() {
          @Override
          public void onItemClick(View v, int position) {
            viewModel.nameOnItemClick(list, position);
          }
        });
      }
    });
    viewModel.uiObservable.mSelectCustomNameEvent.observe(this, new Observer<String>() {
      @Override
      public void onChanged(@Nullable String name) {
        // The view model sends null for the custom entry at position 0 and the pest name
        // otherwise, so the custom-name row shows only when the custom entry is chosen.
        binding.vgCustomName.setVisibility(TextUtils.isEmpty(name) ? View.VISIBLE : View.GONE);
      }
    });
    viewModel.uiObservable.mCustomNameEvent.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean flag) {
        final ObservableField<String> customNameField = viewModel.customNameField;
        // Prefills the dialog with the current custom name and writes the confirmed text back into
        // the bound field.
        showInputDialog("请输入名称", InputType.TYPE_CLASS_TEXT, customNameField);
      }
    });
    viewModel.uiObservable.mSaveEvent.observe(this, new Observer<PestBean>() {
      @Override
      public void onChanged(@Nullable PestBean data) {
        Intent intent = new Intent();
        // The saved bean travels back under the "data" extra together with RESULT_OK.
        intent.putExtra("data", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    });
  }

  public void setSystemStatusBar(int height, @ColorInt int color) {
    // Delegates to the base activity's helper using the placeholder view from the layout.
    setSystemStatusBar(binding.vSystemStatusBar, height, color);
  }

  void showAddDialog() {
    SimpleDialog dialog = new SimpleDialog(this);
    dialog.setTitleName("添加虫子")
        .setView(R.layout.sq_dialog_add_pest)
        .setPositiveButton()
        .setNegativeButton()
        .setAnimatorSet()
        .show();
  }

  private void showInputDialog(String title, int inputType, final ObservableField<String> field) {
    // The current value prefills the input; the field is set only when the confirm button is
    // pressed, so cancelling leaves it untouched.
    String text = field.get();
    showInputDialog(mActivity, inputType, title, "请输入", text, new Callback<String>() {
      @Override
      public void onCall(String value) {
        field.set(value);
      }
    });
  }

  private void showInputDialog(Context context, int inputType, String title, String hint, String text
      , final Callback<String> callback) {
    final UnilineInput inputView = new UnilineInput(context);
    inputView.setInputType(inputType);
    inputView.setPadding(DensityUtil.dip2px(15), 0, DensityUtil.dip2px(15), 0);
    inputView.setInputHint(hint);
    // Input is capped at 15 characters; existing text is shown with the cursor placed after its
    // last character.
    inputView.setMaxLength(15);
    if (!TextUtils.isEmpty(text)) {
      inputView.setInputText(text);
      inputView.setSelection(text.length());
    }
    showDialog(context, title, inputView, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callback != null) {
          // Reads the text at click time, so whatever was typed up to confirming is what gets
          // passed back.
          callback.onCall(inputView.getInputText().toString());
        }
      }
    });
  }

  private void showDialog(Context context, String title, View view, View.OnClickListener onClickListener) {
    SimpleDialog dialog = new SimpleDialog(context);
    // Full-width dialog with a default cancel button and a confirm button labelled R.string.enter
    // that runs the given listener; touching outside dismisses it.
    dialog.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setTitleName(title)
        .setView(view)
        .setNegativeButton()
        .setPositiveButton(R.string.enter, onClickListener)
        .setCanceledOnTouchOutside()
        .setAnimatorSet()
        .show();
  }
}
