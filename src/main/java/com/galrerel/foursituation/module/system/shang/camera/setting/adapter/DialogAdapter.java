/*
 * Shows a list of strings as check-box rows in a multi-select dialog and collects which rows are
 * checked. Checked state lives in one SparseBooleanArray keyed by adapter position. The two-list
 * constructor seeds it from preselected values, and the view holder updates it whenever a box
 * changes. onBindViewHolder reads it back so recycled rows show the right state, and
 * getCheckedList walks the data again to turn the true keys into a string of checked values.
 */
package com.galrerel.foursituation.module.system.shang.camera.setting.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.main.R;

import java.util.List;

/**
 * Description: 对话框多选列表适配器
 */

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {

    /**
     * Items in the list may be null; checked states are indexed by adapter position, null entries
     * included.
     */
    private List<String> mDataList;
    /**
     * Preselected values; in this code they are read only by the constructor that takes them.
     */
    private List<String> mCheckedList;
    private DialogUtil.OnItemClickListener onItemClickListener;
    /**
     * Missing keys read as false, so with the one-list constructor every row starts unchecked.
     */
    private SparseBooleanArray checkedArray = new SparseBooleanArray();

    public DialogAdapter(List<String> dataList) {
        this.mDataList = dataList;
    }

    public DialogAdapter(List<String> checkedList, List<String> dataList) {
        this.mCheckedList = checkedList;
        this.mDataList = dataList;
        initChecked(mCheckedList, mDataList);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.sq_dialog_item_simple_check, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!ListUtil.isEmpty(mDataList)) {
            holder.mTitle.setText(getDataByList(mDataList, position));
            // If this changes the box's state, it also fires onCheckedChanged, which writes the
            // same value back under the holder's adapter position.
            holder.mCheckBox.setChecked(isChecked(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Example: checked ["b"] and data ["a", null, "b"] give keys 0 false and 2 true. Key 1 is
     * never written, so it reads as false.
     */
    private void initChecked(List<String> checkedList, List<String> dataList) {
        if (!ListUtil.isEmpty(checkedList) && !ListUtil.isEmpty(dataList)) {
            SparseBooleanArray array = getCheckedArray();

            // cursor counts every item, so it matches the adapter position used as the key.
            int cursor = 0;
            for (String data : dataList) {
                if (data == null) {
                    cursor++;
                    continue;
                }
                array.put(cursor, isChecked(checkedList, dataList, cursor));
                cursor++;
            }
            setCheckedArray(array);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_check)
        CheckBox mCheckBox;
        @BindView(R.id.tv_check)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.vg_item_check)
        public void onClick(View v) {
            // Toggling the box fires onCheckedChanged, which records the new state before the
            // listener is told which position was tapped.
            mCheckBox.setChecked(!mCheckBox.isChecked());
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @OnCheckedChanged(R.id.cb_check)
        void onCheckedChanged(boolean isChecked) {
            // Keys by the holder's current adapter position, the same key that onBindViewHolder
            // and getCheckedList read.
            getCheckedArray().put(getAdapterPosition(), isChecked);
        }

        public String getData() {
            // Returns the text shown in the title, which onBindViewHolder set from the data at
            // this position.
            return mTitle.getText().toString();
        }

        public boolean isChecked() {
            return mCheckBox != null && mCheckBox.isChecked();
        }

        public void setChecked(boolean isChecked) {
            if (mCheckBox != null) {
                mCheckBox.setChecked(isChecked);
            }
        }
    }

    public void setOnItemClickListener(DialogUtil.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<String> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the rows without touching checkedArray, so existing checked states now apply to the
     * new list by position.
     */
    public void setDataList(List<String> dataList) {
        this.mDataList = dataList;
    }

    private String getDataByList(List<String> list, int position) {
        return ListUtil.getDataByList(list, position);
    }

    /**
     * Returns null when there is no data list and an empty string when nothing is checked.
     * Example: data ["a", null, "b"] with keys 0 and 2 true appends "a" then "b" through
     * StringUtil.append.
     */
    public String getCheckedList() {
        SparseBooleanArray array = getCheckedArray();
        List<String> dataList = getDataList();
        if (dataList != null) {
            StringBuilder builder = new StringBuilder();
            int cursor = 0;
            for (String data : dataList) {
                if (data == null) {
                    cursor++;
                    continue;
                }

                // Uses the same adapter-position cursor as initChecked, so indexes match the ones
                // that method wrote.
                if (array.get(cursor)) {
                    StringUtil.append(builder, data);
                }
                cursor++;
            }
            return builder.toString();
        }
        return null;
    }

    private boolean isChecked(int position) {
        return getCheckedArray().get(position);
    }

    private boolean isChecked(List<String> checkedList, List<String> dataList, int position) {
        if (!ListUtil.isEmpty(checkedList) && !ListUtil.isEmpty(dataList)) {
            // Matches by value with contains, so a position is checked when its item equals any
            // preselected string, including every duplicate of it.
            return checkedList.contains(getDataByList(dataList, position));
        }
        return false;
    }

    public SparseBooleanArray getCheckedArray() {
        return checkedArray;
    }

    public void setCheckedArray(SparseBooleanArray checkedArray) {
        this.checkedArray = checkedArray;
    }
}
