/*
 * Shows a list of strings as title-menu rows in a RecyclerView and forwards each row click, with
 * its layout position, to an optional OnItemClickListener. Each row's divider line is hidden on
 * the last row. An optional drawable replaces the row background and turns the divider white.
 * Every new view holder also registers the row view with BehaviorModel under the adapter's key.
 */
package com.ixvitix.farmerlookup.library.adapter;

import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvitix.farmerlookup.library.R;
import com.ixvitix.farmerlookup.library.R2;
import com.ixvitix.farmerlookup.library.model.BehaviorModel;
import com.galrerel.android.base.lib.interfaces.OnItemClickListener;
import com.galrerel.android.base.lib.utils.ListUtil;

import java.util.List;

/**
 * 适配器的基类
 */

public class BaseMenuAdapter extends RecyclerView.Adapter<BaseMenuAdapter.ViewHolder> {

    /**
     * Held by reference, so edits to the caller's list appear only after the adapter is notified
     * of them.
     */
    private List<String> mDataList;
    /**
     * Handed to BehaviorModel once for every view holder created.
     */
    private String key;
    // 自定义item背景，-1表示不设置
    private int itemSelectorDrawableId = -1;

    /**
     * While null, row clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public BaseMenuAdapter(String key, List<String> dataList) {
        this.key = key;
        mDataList = dataList;
    }

    public BaseMenuAdapter(String key, List<String> dataList, @DrawableRes int itemSelectorDrawableId) {
        this.key = key;
        mDataList = dataList;
        this.itemSelectorDrawableId = itemSelectorDrawableId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's own layout_* attributes are not applied
        // against the RecyclerView.
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.ntt_item_title_menu, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String data = ListUtil.getDataByList(mDataList, position);

        holder.tvName.setText(data);
        // With three items, positions 0 and 1 show the divider and position 2 hides it; INVISIBLE
        // keeps its space, so every row has the same height.
        holder.vLine.setVisibility(position == (mDataList.size() - 1) ? View.INVISIBLE : View.VISIBLE);

        // The drawable id is fixed per adapter, so either all rows get the custom background or
        // none do, and recycled rows never mix the two.
        if (itemSelectorDrawableId != -1) {
            holder.itemView.setBackgroundResource(itemSelectorDrawableId);
            holder.vLine.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * A non-static inner class so it can read the adapter's key and click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs once per created holder, not on each bind, so recycled rows are not registered
            // again.
            BehaviorModel.getInstance().initBehaviorListener(view, key);
        }

        @OnClick(R2.id.vg_root)
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The layout position is the one the user sees on screen and can differ from the
                // adapter position while data changes are still pending.
                onItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
