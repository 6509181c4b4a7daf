/*
 * Hosts the bottom sheet: it places a data child fragment in its container and shows the view
 * model's subsystem menu as a four-column grid. Menu taps go to the view model's itemClick. The
 * fragment then reacts to three view model events: a switch event redraws the grid, a down-arrow
 * event resizes and fades the arrow and short line, and a third event calls startCqActivity. The
 * adapter is given the view model's own list object, so later setDataList calls appear only after
 * the switch event triggers notifyDataSetChanged.
 */
package com.galrerel.foursituation.module.main.sheet;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqLayoutBottomSheetBinding;
import com.galrerel.foursituation.module.main.sheet.adapter.SubsystemMenuAdapter;
import com.galrerel.foursituation.module.main.sheet.data.BottomSheetDataFragment;

import me.goldze.mvvmhabit.base.BaseFragment;

public class BottomSheetFragment extends BaseFragment<SqLayoutBottomSheetBinding, BottomSheetViewModel> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Starts with an empty Bundle so that getArguments() is never null for instances made here.
     */
    public static BottomSheetFragment newInstance() {
        return newInstance(new Bundle());
    }

    public static BottomSheetFragment newInstance(Bundle bundle) {
        BottomSheetFragment fragment = new BottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private SubsystemMenuAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_layout_bottom_sheet;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BottomSheetViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance((Application) BaseApplication.getContext());
        BottomSheetViewModel viewModel = ViewModelProviders.of(this, factory).get(BottomSheetViewModel.class);
        return viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        try {
            // replace (not add) swaps out any fragment already in the container, so running this
            // again does not stack data fragments. A failed commit is only printed and leaves the
            // container empty.
            getChildFragmentManager().beginTransaction().replace(R.id.vg_bottom_sheet_data, BottomSheetDataFragment.newInstance()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        RecyclerView rvRecyclerView = binding.rvRecyclerView;
        // getDataList returns the view model's backing list itself, so the adapter and view model
        // share one list.
        mAdapter = new SubsystemMenuAdapter(viewModel.getDataList());
        mAdapter.setOnItemClickListener(this);
        rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the grid does not take part in its parent's nested scrolling.
        rvRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // mAdapter is created in initData, so the null check covers an event that arrives before
        // the grid is set up.
        viewModel.uiObservable.mSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.uiObservable.mDownArrowEvent.observe(this, new Observer<Integer>() {
            private int dip9;

            {
                dip9 = DensityUtil.dip2px(9.0f);
            }

            @Override
            public void onChanged(@Nullable Integer integer) {
                float state;
                if (integer != null) {
                    // The Integer is read as a percentage: 50 gives state 0.5. The arrow is then
                    // half of 9dp tall at alpha 0.5, and the short line's alpha is 1 - 1.0 = 0. A
                    // value of 25 leaves the line at alpha 0.5, so the line is fully gone once the
                    // value reaches 50.
                    state = (float) (integer) / 100.0f;
                } else {
                    // A null event is treated as 0, which collapses and hides the arrow and leaves
                    // the short line fully opaque.
                    state = 0.0f;
                }
                ImageView ivDownArrows = binding.ivDownArrows;
                ViewGroup.LayoutParams layoutParams = ivDownArrows.getLayoutParams();
                layoutParams.height = (int) (dip9 * state);
                ivDownArrows.setLayoutParams(layoutParams);
                ivDownArrows.setAlpha(state);
                binding.cvShortLine.setAlpha(1.0f - (2 * state));
            }
        });
        viewModel.uiObservable.mCqActivityEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                startCqActivity();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.i("onItemClick position:" + position);
        viewModel.itemClick(adapter, position);
    }

    private void startCqActivity() {
    }
}
