/*
 * Builds two kinds of SimpleDialog on the shared sq_base_dialog layout. showDialog puts a caller's
 * view under a title with cancel and confirm buttons. selectorDialog puts a height-capped list of
 * strings there and hides the button row. Both match the parent's width, add 15dp margins around
 * the root, and show with outside-touch cancel and the dialog's animator. DialogAdapter feeds the
 * list and hands each row tap to a listener, which selectorDialog uses to dismiss and then report
 * the picked position.
 */
package com.galrerel.foursituation.lib.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.sdk.dialog.SimpleDialog;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.lib.R;
import com.galrerel.foursituation.lib.widget.MaxRecyclerView;

import java.util.List;

/**
 * @说明: 自定义的dialog工具，
 */
public class SqDialogUtil {

    /**
     * Inflates layoutRes with no parent so the view can then be added to the dialog's content
     * area.
     */
    public static void showDialog(Context context, String title, @LayoutRes int layoutRes, final DialogInterface.OnClickListener onClickListener) {
        showDialog(context, title, View.inflate(context, layoutRes, null), onClickListener);
    }

    public static void showDialog(Context context, String title, View customView, final DialogInterface.OnClickListener onClickListener) {

        // Converted from dp to pixels so the gap around the dialog keeps the same physical size on
        // every screen density.
        int maxMargin = DensityUtil.dip2px(15);

        final SimpleDialog simpleDialog = new SimpleDialog(context)
                .setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayout(R.layout.sq_base_dialog);

        View dialogRootView = simpleDialog.getLayout();
        // The margins apply only if the root already has layout params; otherwise it keeps
        // whatever the dialog gives it.
        ViewGroup.MarginLayoutParams dialogRootParams = (ViewGroup.MarginLayoutParams) dialogRootView.getLayoutParams();
        if (null != dialogRootParams) {
            dialogRootParams.setMargins(maxMargin, maxMargin, maxMargin, maxMargin);
            dialogRootView.setLayoutParams(dialogRootParams);
        }

        TextView tvTitle = dialogRootView.findViewById(R.id.tv_title);
        ViewGroup vgContent = dialogRootView.findViewById(R.id.vg_content);
        Button btnCancel = dialogRootView.findViewById(R.id.btn_cancel);
        Button btnEnter = dialogRootView.findViewById(R.id.btn_enter);

        tvTitle.setText(title);
        // addView throws if customView already has a parent, for example when the same view is
        // shown twice. The exception is printed and the dialog still opens with an empty content
        // area.
        try {
            vgContent.addView(customView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.dismiss();
            }
        });

        // The confirm button does not dismiss the dialog: the listener gets the dialog with which
        // 0 and must dismiss it itself if needed. The cancel button always dismisses.
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListener) {
                    onClickListener.onClick(simpleDialog, 0);
                }
            }
        });

        simpleDialog.setCanceledOnTouchOutside()
                .setAnimatorSet()
                .show();
    }

    public static void selectorDialog(Context context, String title, List<String> dataList, final DialogUtil.OnItemClickListener onItemClickListener) {

        final SimpleDialog simpleDialog = new SimpleDialog(context)
                .setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayout(R.layout.sq_base_dialog);

        DialogAdapter adapter = new DialogAdapter(dataList);
        // Set before the adapter is attached, because DialogAdapter hands its listener to each
        // ViewHolder when the holder is created.
        adapter.setOnItemClickListener(new DialogUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismissing before forwarding means the caller's callback runs while the dialog
                // is already closing.
                simpleDialog.dismiss();
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });

        int padding = DensityUtil.dip2px(15);

        MaxRecyclerView recyclerView = new MaxRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(padding, 0, padding, 0);
        // Caps the list at 240dp, so a long list scrolls inside the dialog instead of growing it.
        recyclerView.setMaxHeight(DensityUtil.dip2px(240));

        View dialogRootView = simpleDialog.getLayout();
        ViewGroup.MarginLayoutParams dialogRootParams = (ViewGroup.MarginLayoutParams) dialogRootView.getLayoutParams();
        if (null != dialogRootParams) {
            dialogRootParams.setMargins(padding, padding, padding, padding);
            dialogRootView.setLayoutParams(dialogRootParams);
        }
        TextView tvTitle = dialogRootView.findViewById(R.id.tv_title);
        ViewGroup vgContent = dialogRootView.findViewById(R.id.vg_content);
        View vgLine = dialogRootView.findViewById(R.id.vg_line);
        View vgOperateButton = dialogRootView.findViewById(R.id.vg_operate_button);

        tvTitle.setText(title);
        try {
            vgContent.addView(recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With the divider and buttons hidden there is no confirm step: tapping a row both picks
        // it and closes the dialog.
        vgLine.setVisibility(View.GONE);
        vgOperateButton.setVisibility(View.GONE);

        simpleDialog.setCanceledOnTouchOutside()
                .setAnimatorSet()
                .show();
    }

    /**
     * Shows a list of strings, one per row in sq_dialog_item_simple_select, and reports taps with
     * the row's position. A null list gives zero rows.
     */
    public static class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {
        private List<String> mData;
        private DialogUtil.OnItemClickListener onItemClickListener;

        public DialogAdapter(List<String> data) {
            mData = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder captures the listener that is current when it is created, so a later
            // setOnItemClickListener call does not reach rows already created.
            View itemView = View.inflate(parent.getContext(), R.layout.sq_dialog_item_simple_select, null);
            return new ViewHolder(itemView, onItemClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The null and bounds checks leave a row's text unchanged, instead of throwing, when
            // the position falls outside the list.
            if (null != mData && position >= 0 && position < mData.size()) {
                holder.tvItemName.setText(mData.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return null != mData ? mData.size() : 0;
        }

        public void setOnItemClickListener(DialogUtil.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView tvItemName;
            private DialogUtil.OnItemClickListener onItemClickListener;

            public ViewHolder(View itemView, final DialogUtil.OnItemClickListener onItemClickListener) {
                super(itemView);
                this.onItemClickListener = onItemClickListener;

                tvItemName = itemView.findViewById(R.id.tv_item_name);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (null != onItemClickListener) {
                    // Reports the row's position as currently laid out, which is the index the
                    // caller uses to look up its dataList.
                    onItemClickListener.onItemClick(view, getLayoutPosition());
                }
            }
        }
    }
}
